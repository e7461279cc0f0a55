// Stand-in for Airbnb Epoxy's EpoxyRecyclerView (com.airbnb:epoxy, an Android-only AAR): a RecyclerView showing
// an EpoxyController's rows, keeping a grid layout manager's spans in step with the controller, with an optional
// even spacing around the items; a linear layout manager by default, as Epoxy gives one.
package com.airbnb.epoxy

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class EpoxyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private var controller: EpoxyController? = null
    private var spacing: SpacingDecoration? = null

    fun setController(controller: EpoxyController) {
        this.controller = controller
        if (layoutManager == null) layoutManager = createLayoutManager()
        adapter = controller.adapter
        syncSpanCount()
    }

    override var layoutManager: LayoutManager?
        get() = super.layoutManager
        set(value) {
            super.layoutManager = value
            syncSpanCount()
        }

    private var modelsController: WithModelsController? = null

    /**
     * Epoxy's withModels: the rows are the models [buildModels] adds to the list's own controller, built again on each
     * call (the latest lambda kept).
     */
    fun withModels(buildModels: EpoxyController.() -> Unit) {
        val c = modelsController ?: WithModelsController().also { modelsController = it; setController(it) }
        c.callback = buildModels
        c.requestModelBuild()
    }

    private class WithModelsController : EpoxyController() {
        var callback: EpoxyController.() -> Unit = {}
        override fun buildModels() = callback()
    }

    fun setItemSpacingRes(dimenRes: Int) = setItemSpacingPx(resources.getDimensionPixelOffset(dimenRes))

    /**
     * Epoxy's default when none is set: a vertical list when the view fills its height (match_parent or 0), else a
     * horizontal one (a wrap-content row such as tabs).
     */
    private fun createLayoutManager(): LayoutManager {
        val height = layoutParams?.height ?: 0
        return if (height == android.view.ViewGroup.LayoutParams.MATCH_PARENT || height == 0) LinearLayoutManager(context)
        else LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setItemSpacingDp(dp: Int) = setItemSpacingPx((dp * resources.displayMetrics.density).toInt())

    fun setItemSpacingPx(spacingPx: Int) {
        spacing?.let { removeItemDecoration(it) }
        spacing = if (spacingPx > 0) SpacingDecoration(spacingPx).also { addItemDecoration(it) } else null
    }

    private fun syncSpanCount() {
        val manager = layoutManager as? GridLayoutManager ?: return
        val controller = controller ?: return
        controller.spanCount = manager.spanCount
        manager.spanSizeLookup = controller.spanSizeLookup
    }

    /** Half the spacing on every side of an item, so neighbours are [px] apart. */
    private class SpacingDecoration(private val px: Int) : ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            val half = px / 2
            outRect.set(half, half, px - half, px - half)
        }
    }
}
