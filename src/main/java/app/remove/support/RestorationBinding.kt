package app.remove.support

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar

/**
 * View binding of layout/activity_restoration.xml (RestorationActivity), made by app/app/binding/ViewBindingFactory
 * kind 18: its views in the order that case passes them.
 */
class RestorationBinding(
    val root: ConstraintLayout,
    val blockView: LinearLayout,
    val bottomBar: EditorBottomBar,
    val btnRetry: TextView,
    val imageOnly: TextView,
    val imgBack: ImageView,
    val layoutResultModels: LinearLayout,
    val mediaContainer: FrameLayout,
    val successMessage: TextView,
    val vHeader: ConstraintLayout,
    val videoEffect: TextView,
) {
    /** The views under the names StateCallbackAdapter's restoration case reads them by: the block view while the server
     *  works, its label, the image / video choice and the result's actions. */
    val processingOverlay: LinearLayout get() = blockView
    val processingLabel: TextView get() = blockView.findViewById(R.id.processing_label)
    val imageModeButton: TextView get() = imageOnly
    val videoModeButton: TextView get() = videoEffect
    val resultActions: LinearLayout get() = layoutResultModels

    companion object {
        /** ViewBindingFactory kind 18 inflates and binds it for the activity that owns [inflater]. */
        fun inflate(inflater: android.view.LayoutInflater): RestorationBinding =
            app.binding.ViewBindingFactory(inflater.context, 18).invoke() as RestorationBinding
    }
}
