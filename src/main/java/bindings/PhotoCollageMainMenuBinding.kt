package bindings

import android.widget.LinearLayout
import ixvelio.app.remove.customview.EditorTabLayout
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView
import ixvelio.app.remove.screen.photocollage.bottommenu.background.BackgroundMenuView
import ixvelio.app.remove.screen.photocollage.bottommenu.border.BorderMenuView
import ixvelio.app.remove.screen.photocollage.bottommenu.layout.LayoutMenuView

/** View binding of layout/photo_collage_main_menu_view.xml (PhotoCollageMainMenuView): its five menus and their tabs. */
class PhotoCollageMainMenuBinding(
    val root: LinearLayout,
    val adjustMenu: AdjustMenuView,
    val backgroundMenu: BackgroundMenuView,
    val borderMenu: BorderMenuView,
    val editorTabs: EditorTabLayout,
    val filterMenu: LutFilterMenuView,
    val layoutMenu: LayoutMenuView,
)
