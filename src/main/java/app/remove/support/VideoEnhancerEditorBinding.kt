package app.remove.support

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import android.widget.TextView
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.video.enhance.view.DurationRestrictionView
import ixvelio.app.remove.screen.video.enhance.view.VideoQualityView
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView

/** View binding of layout/activity_video_enhancer_editor.xml (VideoEnhancerEditorActivity). */
class VideoEnhancerEditorBinding(
    val root: View,
    @JvmField val chooseNewVideo: TextView,
    @JvmField val trimmerView: VideoTrimmerView,
    @JvmField val durationRestriction: DurationRestrictionView,
    @JvmField val qualityView: VideoQualityView,
    @JvmField val closeInstructionButton: ImageView,
    @JvmField val enhance: TextView,
) {
    /**
     * ViewBindingFactory's else case (layout activity_enhance_video_editor): the enhance button, the close button,
     * the quality choice, the toolbar (holding the choose-new-video action) and the trimmer; the duration note is
     * looked up in the same layout.
     */
    constructor(
        root: LinearLayout,
        actionButton: TextView,
        icClose: ImageView,
        qualityOption: VideoQualityView,
        toolbar: Toolbar,
        videoTrimView: VideoTrimmerView,
    ) : this(root, toolbar.findViewById<TextView>(R.id.chooseNewVideo), videoTrimView,
        root.findViewById(R.id.durationRestriction), qualityOption, icClose, actionButton)

    companion object {
        /** ViewBindingFactory kind 23 inflates and binds it for the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater): VideoEnhancerEditorBinding =
            app.binding.ViewBindingFactory(inflater.context, 23).invoke() as VideoEnhancerEditorBinding
    }
}
