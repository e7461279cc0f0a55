/*
 * Holds the layer editor screen's views as read-only properties, each passed in ready-made through
 * the constructor; the class looks nothing up itself. The root is a ConstraintLayout, and the
 * views cover back, undo, redo and done, the preview and its layout, a thumbnail, a lock banner,
 * the main, background, image, layer and text menus, and the adjust, outline, shadow and transform
 * submenus. Several parameters share a type, such as the three ImageView buttons and the two
 * LinearLayouts, so swapped arguments still compile but bind the wrong view; argument order alone
 * pairs each view with its name.
 */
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
    /**
     * Only the inflater's context reaches the factory, so the inflater's own settings play no
     * part; the as cast throws ClassCastException if what invoke returns for kind 20 is not this
     * class.
     */
    companion object {
        /** ViewBindingFactory kind 20 inflates and binds it for the activity that owns [inflater]. */
        fun inflate(inflater: android.view.LayoutInflater): LayerEditorBinding =
            app.binding.ViewBindingFactory(inflater.context, 20).invoke() as LayerEditorBinding
    }
}
