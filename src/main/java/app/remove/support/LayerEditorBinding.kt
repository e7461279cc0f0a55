package app.remove.support

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.ProPresetBannerView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayout
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuMainView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayerView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuTransformView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewLayout
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

/**
 * View binding of layout/activity_layer_editor.xml (LayerEditorActivity), its views in the order
 * ViewBindingFactory's bindLayerEditor passes them, named as the screen reads them.
 */
class LayerEditorBinding(
    val root: ConstraintLayout,
    val btnBack: ImageView,
    val layerPreview: EditorPreviewView,
    val previewLayout: EditorPreviewLayout,
    val ivThumbnail: ShapeableImageView,
    val backgroundMenu: EditorMenuBackgroundView,
    val imageMenu: EditorMenuImageView,
    val layerMenu: EditorMenuLayerView,
    val menuLayout: EditorMenuLayout,
    val mainMenu: EditorMenuMainView,
    val textMenu: EditorMenuTextView,
    val lockBanner: ProPresetBannerView,
    val btnDone: LinearLayout,
    val bottomContainer: LinearLayout,
    val btnRedo: ImageView,
    val adjustMenu: EditorSubmenuAdjustView,
    val outlineMenu: EditorSubMenuOutlineView,
    val shadowMenu: EditorSubMenuShadowView,
    val transformMenu: EditorSubMenuTransformView,
    val toolbar: Toolbar,
    val btnUndo: ImageView,
    val viewDismissArea: View,
) {
    companion object {
        /** Cut to build early: ViewBindingFactory(activity, ...).bindLayerEditor() inflates and binds this once it compiles. */
        fun inflate(inflater: LayoutInflater): LayerEditorBinding {
            val view = inflater.inflate(R.layout.activity_layer_editor, null, false)
            return LayerEditorBinding(
                view as ConstraintLayout,
                view.findViewById(R.id.back),
                view.findViewById(R.id.layer_preview),
                view.findViewById(R.id.layer_preview_container),
                view.findViewById(R.id.layer_preview_thumbnail),
                view.findViewById(R.id.menu_background),
                view.findViewById(R.id.menu_image),
                view.findViewById(R.id.menu_layer),
                view.findViewById(R.id.menu_layout),
                view.findViewById(R.id.menu_main),
                view.findViewById(R.id.menu_text),
                view.findViewById(R.id.pro_preset_banner),
                view.findViewById(R.id.pro_preset_done),
                view.findViewById(R.id.pro_preset_menu_layout),
                view.findViewById(R.id.redo),
                view.findViewById(R.id.sub_menu_adjust),
                view.findViewById(R.id.sub_menu_outline),
                view.findViewById(R.id.sub_menu_shadow),
                view.findViewById(R.id.sub_menu_transform),
                view.findViewById(R.id.toolbar),
                view.findViewById(R.id.undo),
                view.findViewById(R.id.view_preview_outer),
            )
        }
    }
}
