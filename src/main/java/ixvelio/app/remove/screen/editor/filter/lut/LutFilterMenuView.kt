package ixvelio.app.remove.screen.editor.filter.lut

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.LUTItem

/**
 * The LUT filter menu: "Original" (no filter) and the filters of every category in a row, a divider closing
 * each category; the picked one is marked. A pick goes to [listener] (null for Original).
 */
class LutFilterMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** Hears a filter picked in the menu. */
    fun interface Listener {
        fun onFilterSelected(item: LUTItem?)
    }

    class Binding(val root: LinearLayout, val originalFilterItem: View, val list: EpoxyRecyclerView)

    val binding: Binding

    var listener: Listener? = null

    /** While on, a category tab picked scrolls the list to it. */
    var isTabSyncEnabled = true

    var lutItems: List<LUTItem> = emptyList()
        private set

    /** The categories of [lutItems], in list order. */
    val categories: List<String> get() = lutItems.filter { !it.isDivider }.map { it.category }.distinct()

    private var selected: LUTItem? = null
    private val controller = LutFilterMenuEpoxyController().apply { onItemPicked = { pick(it) } }

    init {
        orientation = HORIZONTAL
        val original = LinearLayout(context).apply {
            addView(TextView(context).apply {
                text = context.getString(R.string.collage_filter_original)
                gravity = Gravity.CENTER
                setPadding(24, 24, 24, 24)
            })
            setOnClickListener { pick(null) }
        }
        val list = EpoxyRecyclerView(context, null)
        addView(original, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(list, LayoutParams(0, (64 * resources.displayMetrics.density).toInt(), 1f))
        list.setController(controller)
        binding = Binding(this, original, list)
        markSelection()
    }

    /** The filters to offer (dividers among them end their categories). */
    fun setFilterTabs(items: List<Any?>) {
        lutItems = items.filterIsInstance<LUTItem>()
        controller.lutItems = lutItems
    }

    /** Marks [item] as the picked filter (null: Original). */
    fun setSelectedFilter(item: LUTItem?) {
        selected = item
        markSelection()
        controller.selectedItem = item
    }

    fun scrollToPosition(position: Int) = binding.list.scrollToPosition(position)

    private fun pick(item: LUTItem?) {
        setSelectedFilter(item)
        listener?.onFilterSelected(item)
    }

    private fun markSelection() {
        binding.originalFilterItem.isSelected = selected == null
        binding.originalFilterItem.setBackgroundColor(if (selected == null) PICKED else Color.TRANSPARENT)
    }

    private companion object {
        val PICKED = Color.parseColor("#FFB3D4FF")
    }
}
