package app.remove.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.slider.Slider
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorTabLayout
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.customview.ProPresetBannerView
import ixvelio.app.remove.screen.editor.customview.EditorCanvasView
import ixvelio.app.remove.screen.editor.customview.EditorMenuView

/**
 * View binding of layout/activity_main_editor.xml (MainEditorActivity), its views in the order
 * ViewBindingFactory's case 8 passes them, named as the screen reads them. The remove button (a
 * RemoveObjectButton in the layout) is held as a View.
 */
class MainEditorBinding(
    val root: ConstraintLayout,
    val blockView: View,
    val compareButton: ImageButton,
    val canvasView: EditorCanvasView,
    val menuView: EditorMenuView,
    val tabLayout: EditorTabLayout,
    val proFilterBanner: ProPresetBannerView,
    val actionButton: View,
    val controlBar: Slider,
    val overlayContainer: ViewStub,
    val tabDivider: View,
    val topAppBar: EditorTopAppBar,
    val filterBar: View,
) {
    /** The Remove button shown over a found mask, under the name StateCallbackAdapter kind 10 reads it by. */
    val maskHintView: View get() = actionButton
    /** The canvas, under the name BitmapApplyAction shows a bitmap on it by. */
    val editorView: EditorCanvasView get() = canvasView
    /** The canvas's layer of texts and stickers, under the name DelayedStickerDismiss finds a sticker in. */
    val stickerView get() = canvasView.binding.graphicView

    companion object {
        /** ViewBindingFactory kind 8 inflates and binds it for the activity that owns [inflater]. */
        fun inflate(inflater: android.view.LayoutInflater): MainEditorBinding =
            app.binding.ViewBindingFactory(inflater.context, 8).invoke() as MainEditorBinding
    }
}
