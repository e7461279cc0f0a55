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
    val optionsView: View,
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
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AiArtBinding {
            val view = inflater.inflate(R.layout.activity_ai_art, null, false)
            return AiArtBinding(
                view as ConstraintLayout,
                Wrapper(view.findViewById<ConstraintLayout>(R.id.ai_art_watermark_container), 20),
                view.findViewById(R.id.anchor),
                view.findViewById(R.id.blockView),
                view.findViewById(R.id.bottom_bar),
                view.findViewById(R.id.btnCompare),
                view.findViewById(R.id.btnRetry),
                view.findViewById(R.id.category_tab),
                view.findViewById(R.id.loading),
                view.findViewById(R.id.media_container),
                view.findViewById(R.id.none_button),
                view.findViewById(R.id.none_button_divider),
                view.findViewById(R.id.preset_preview),
                view.findViewById(R.id.pro_preset_banner),
                view.findViewById(R.id.rv_styles),
                view.findViewById(R.id.top_app_bar),
                view.findViewById(R.id.vSnapPad),
            )
        }
    }
}

/** The watermark container a binding's Wrapper (kind 20) holds. */
val Wrapper.root: ConstraintLayout get() = target as ConstraintLayout
