package app.remove.support

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.R

/**
 * View binding of layout/melvovan_activity_remove_background.xml (DetectAndRemoveBackgroundActivity),
 * its views in the order ViewBindingFactory's case 5 passes them. Until ViewBindingFactory compiles,
 * the activity inflates it through [inflate] (cut to build early).
 */
class DetectRemoveBackgroundBinding(
    val root: ConstraintLayout,
    val lottieScanPreview: ImageView,
    val tvCancel: TextView,
    val tvMessage: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): DetectRemoveBackgroundBinding {
            val view = inflater.inflate(R.layout.melvovan_activity_remove_background, null, false)
            return DetectRemoveBackgroundBinding(
                view as ConstraintLayout,
                view.findViewById(R.id.lottie_scan_preview),
                view.findViewById(R.id.tv_cancel),
                view.findViewById(R.id.tv_message),
            )
        }
    }
}
