package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

/**
 * One adjustment of the passport preview's adjust menu (AdjustMenuEpoxyController): the menu shows its
 * [filter]'s icon and title; picking it hands the item to the menu's callback. Written from its callers.
 */
data class FilterItem(val filter: AdjustFilter)

/** How an adjustment shows in the menu: its icon and its title (resource ids). */
data class AdjustFilter(val iconRes: Int, val titleRes: Int)
