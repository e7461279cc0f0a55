package app.remove.support

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.track.Wrapper
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout
import com.otaliastudios.zoom.ZoomImageView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.customview.ProPresetBannerView
import ixvelio.app.remove.screen.editor.customview.TemplateMenuLoadingView

/**
 * View binding of layout/activity_ai_art.xml (AiArtActivity), made by app/app/binding/ViewBindingFactory kind 10
 * in this order. Fields are named as the screen reads them: the watermark container (ai_art_watermark_container)
 * layoutBanner, the category tabs imageContainer, the loading view optionsView, "none" (none_button)
 * btnSelectPhoto, the Pro banner lockView, the top bar toolbar, the photo (vSnapPad) ivResult.
 * ViewBindingFactory wraps the watermark container in a Wrapper (kind 20); its [root] is the container.
 */
class AiArtBinding(
    val root: ConstraintLayout,
    val layoutBanner: Wrapper,
    val anchor: View,
    val blockView: LinearLayout,
    val bottomBar: EditorBottomBar,
    val btnCompare: ImageButton,
    val btnRetry: TextView,
    val imageContainer: TabLayout,
    val optionsView: TemplateMenuLoadingView,
    val mediaContainer: FrameLayout,
    val btnSelectPhoto: LinearLayout,
    val noneButtonDivider: View,
    val presetPreview: BeforeAfterImageSlider,
    val lockView: ProPresetBannerView,
    val rvStyles: EpoxyRecyclerView,
    val toolbar: EditorTopAppBar,
    val ivResult: ZoomImageView,
) {
    companion object {
        /** ViewBindingFactory kind 10 inflates and binds it for the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater): AiArtBinding =
            app.binding.ViewBindingFactory(inflater.context, 10).invoke() as AiArtBinding
    }
}

/** The watermark container a binding's Wrapper (kind 20) holds. */
val Wrapper.root: ConstraintLayout get() = target as ConstraintLayout
