package ixvelio.app.remove.screen.photocollage

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.screen.photocollage.bottommenu.PhotoCollageMainMenuView
import ixvelio.app.remove.screen.photocollage.bottommenu.PhotoCollageSubMenuView
import ixvelio.app.remove.screen.photocollage.bottommenu.adjust.CollageAdjustSubMenuView
import ixvelio.app.remove.screen.photocollage.bottommenu.filter.CollageFilterSubMenuView
import ixvelio.app.remove.screen.photocollage.canvas.PhotoCollageCanvasView

/**
 * The collage screen's views (activity_photo_collage), named as PhotoCollageActivity's callers read them; the
 * layout, border, background, filter and adjust menus in bottomMenu (PhotoCollageMainMenuView); over them the
 * photo being edited's menu (frameEditMenu) and its adjust and filter panels; the PRO badge of a pro template (proBadge).
 */
class PhotoCollageBinding(
    val root: View,
    val topBar: EditorTopAppBar,
    val canvasContainer: FrameLayout,
    val canvasView: PhotoCollageCanvasView,
    val bottomMenu: PhotoCollageMainMenuView,
    val frameEditMenu: PhotoCollageSubMenuView,
    val adjustLayout: CollageAdjustSubMenuView,
    val filterLayout: CollageFilterSubMenuView,
    val proBadge: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): PhotoCollageBinding {
            val root = inflater.inflate(R.layout.activity_photo_collage, null, false)
            return PhotoCollageBinding(
                root,
                root.findViewById(R.id.top_bar),
                root.findViewById(R.id.canvas_container),
                root.findViewById(R.id.canvas_view),
                root.findViewById(R.id.bottom_menu),
                root.findViewById(R.id.frame_edit_menu),
                root.findViewById(R.id.adjust_layout),
                root.findViewById(R.id.filter_layout),
                root.findViewById(R.id.pro_badge),
            )
        }
    }
}
