package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

/**
 * One adjustment of the passport preview's adjust menu (AdjustMenuEpoxyController): the menu shows its
 * [filter]'s icon and title; picking it hands the item to the menu's callback. The preview's slider
 * (SliderChangeListener's passport action) sets its [value] within [minValue]..[maxValue] and hands the
 * position on 0..100 to its [listener], which drives the filter. Written from its callers.
 */
class FilterItem(
    val filter: AdjustFilter,
    val minValue: Float,
    val maxValue: Float,
    var value: Float,
    val listener: FilterAdjustment?,
) {
    /** The menu's model id: the adjustment's title, the same whatever its value. */
    override fun toString() = "FilterItem(${filter.titleRes})"
}

/** How an adjustment shows in the menu: its icon and its title (resource ids). */
data class AdjustFilter(val iconRes: Int, val titleRes: Int)
