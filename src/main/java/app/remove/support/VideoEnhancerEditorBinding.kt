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
        @JvmStatic
        fun inflate(inflater: LayoutInflater): VideoEnhancerEditorBinding {
            val root = inflater.inflate(R.layout.activity_video_enhancer_editor, null, false)
            return VideoEnhancerEditorBinding(
                root, root.findViewById(R.id.chooseNewVideo), root.findViewById(R.id.trimmerView),
                root.findViewById(R.id.durationRestriction), root.findViewById(R.id.qualityView),
                root.findViewById(R.id.closeInstructionButton), root.findViewById(R.id.enhance),
            )
        }
    }
}
