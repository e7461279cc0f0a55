package app.remove.support

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.R

/**
 * View binding of layout/melvovan_activity_remove_background.xml (DetectAndRemoveBackgroundActivity),
 * its views in the order ViewBindingFactory's case 5 passes them; [inflate] runs that case.
 */
class DetectRemoveBackgroundBinding(
    val root: ConstraintLayout,
    val lottieScanPreview: ImageView,
    val tvCancel: TextView,
    val tvMessage: TextView,
) {
    companion object {
        /** ViewBindingFactory kind 5 inflates and binds it for the activity that owns [inflater]. */
        fun inflate(inflater: android.view.LayoutInflater): DetectRemoveBackgroundBinding =
            app.binding.ViewBindingFactory(inflater.context, 5).invoke() as DetectRemoveBackgroundBinding
    }
}
