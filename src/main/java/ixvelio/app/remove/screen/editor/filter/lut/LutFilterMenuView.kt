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
    private val controller = FilterController()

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
        controller.requestModelBuild()
    }

    /** Marks [item] as the picked filter (null: Original). */
    fun setSelectedFilter(item: LUTItem?) {
        selected = item
        markSelection()
        controller.requestModelBuild()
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

    private inner class FilterController : EpoxyController() {
        override fun buildModels() {
            lutItems.forEach { add(FilterItemModel(it, it.id == selected?.id).id(it.id)) }
        }
    }

    private inner class FilterItemModel(val item: LUTItem, val picked: Boolean) : EpoxyModel<TextView>() {
        override fun getDefaultLayout(): Int = 0

        override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setPadding(24, 24, 24, 24)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        override fun bind(view: TextView) {
            view.text = if (item.isDivider) "" else item.name
            view.setBackgroundColor(if (picked) PICKED else Color.TRANSPARENT)
            view.setOnClickListener(if (item.isDivider) null else View.OnClickListener { pick(item) })
        }

        override fun equals(other: Any?): Boolean = other is FilterItemModel && other.item == item && other.picked == picked && super.equals(other)

        override fun hashCode(): Int = item.hashCode() * 31 + picked.hashCode()
    }

    private companion object {
        val PICKED = Color.parseColor("#FFB3D4FF")
    }
}
