package app.remove.support

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider
import ixvelio.app.remove.screen.video.enhance.view.VideoEnhancerResultSelectionView

/**
 * View binding of layout/activity_enhance_video.xml (VideoEnhancerActivity), as ViewBindingFactory's case
 * builds it. The screen and its handlers read the same views under several names: back (ic_close), save,
 * the quality label (tv_sub_title), the mode selector (video_option) and the slider (video_view).
 */
class EnhanceVideoBinding(
    val root: LinearLayout,
    val icClose: ImageView,
    val save: SaveButton,
    val tvSubTitle: TextView,
    val videoOption: VideoEnhancerResultSelectionView,
    val videoView: BeforeAfterVideoSlider,
) {
    val backButton get() = icClose
    val saveButton get() = save
    val statusView get() = save
    val qualityText get() = tvSubTitle
    val editorBottomMenu get() = videoOption
    val modeSelector get() = videoOption
    val streamView get() = videoView
    val videoSlider get() = videoView
    val optionSlider get() = videoView

    companion object {
        /** ViewBindingFactory kind 22 inflates and binds it for the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater): EnhanceVideoBinding =
            app.binding.ViewBindingFactory(inflater.context, 22).invoke() as EnhanceVideoBinding
    }
}
