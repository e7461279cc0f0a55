package editor.collage.click

import ixvelio.app.remove.R

/** The collage's bottom menus, in tab order (PhotoCollageMainMenuView), each with its tab title. */
enum class EditorMenuState(val titleRes: Int) {
    LAYOUT(R.string.collage_menu_layout),
    BORDER(R.string.collage_menu_border),
    BACKGROUND(R.string.collage_menu_background),
    FILTER(R.string.collage_menu_filter),
    ADJUST(R.string.collage_menu_adjust),
}
