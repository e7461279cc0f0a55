/*
 * Inflates the AI skin screen's layout and resolves each view by id once, passing them to the
 * constructor in its parameter order, so the screen and its callbacks read fields instead of
 * searching the tree. The layout's root must be a ConstraintLayout. Every parameter is non-null,
 * so an id missing from the layout makes construction throw rather than leave a null field.
 */
package app.remove.support

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.slider.Slider
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.SnapGPUImageView

/**
 * View binding of layout/activity_ai_skin.xml (AiSkinActivity): the views StateCallbackAdapter's AI skin case and
 * the screen look up (with the smoothing and whitening sliders).
 */
class AiSkinBinding(
    val root: ConstraintLayout,
    val bottomBar: EditorBottomBar,
    val compareButton: ImageView,
    val faceGuideView: View,
    val imageView: SnapGPUImageView,
    val noFaceView: TextView,
    val placeholderView: ImageView,
    val processingView: View,
    val sliderIntensity: Slider,
    val sliderWhitening: Slider,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): AiSkinBinding {
            // No parent is passed, so the root's layout params wait until the caller sets the view
            // as content.
            val view = inflater.inflate(R.layout.activity_ai_skin, null, false)
            return AiSkinBinding(
                view as ConstraintLayout,
                view.findViewById(R.id.bottom_bar),
                view.findViewById(R.id.compare_button),
                view.findViewById(R.id.face_guide_view),
                view.findViewById(R.id.image_view),
                view.findViewById(R.id.no_face_view),
                view.findViewById(R.id.placeholder_view),
                view.findViewById(R.id.processing_view),
                view.findViewById(R.id.slider_intensity),
                view.findViewById(R.id.slider_whitening),
            )
        }
    }
}
