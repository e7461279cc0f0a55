package app.remove.support

import app.track.Wrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.otaliastudios.zoom.ZoomImageView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.customview.ProPresetBannerView
import ixvelio.app.remove.screen.editor.customview.TemplateMenuLoadingView

/**
 * View binding of layout/activity_ai_hair.xml (AiHairActivity), made by app/app/binding/ViewBindingFactory kind 11
 * in this order. Fields are named as the screen reads them: the watermark container (ai_hair_watermark_container)
 * layoutWatermark, the compare button (held: the watermark shows) touchArea, the loading view editorMenu,
 * "none" (none_button) effectButton, the Pro banner unlockView, the styles styleRecyclerView, the top bar toolbar,
 * the photo (vSnapPad) imageView; saveButton is the bottom bar's Done. As in AiArtBinding, the watermark
 * container is held in a Wrapper (kind 20) and the loading view as its TemplateMenuLoadingView.
 */
class AiHairBinding(
    val root: ConstraintLayout,
    val layoutWatermark: Wrapper,
    val anchor: View,
    val blockView: LinearLayout,
    val bottomBar: EditorBottomBar,
    val touchArea: ImageButton,
    val btnRetry: TextView,
    val editorMenu: TemplateMenuLoadingView,
    val mediaContainer: FrameLayout,
    val effectButton: LinearLayout,
    val noneButtonDivider: View,
    val presetPreview: BeforeAfterImageSlider,
    val unlockView: ProPresetBannerView,
    val styleRecyclerView: EpoxyRecyclerView,
    val toolbar: EditorTopAppBar,
    val imageView: ZoomImageView,
) {
    val saveButton: View get() = bottomBar.btnDone

    companion object {
        /** ViewBindingFactory kind 11 inflates and binds it for the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater): AiHairBinding =
            app.binding.ViewBindingFactory(inflater.context, 11).invoke() as AiHairBinding
    }
}
