package app.remove.support

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import ixvelio.app.remove.R

/**
 * View binding of layout/activity_passport_maker_remove_background.xml (NorviTraRemoveBackgroundActivity), with the
 * views the screen and its handlers read: close, continue, back, unlock, the scan and loading, and the photo
 * (lottie_scan_preview) the cut-out is shown in.
 */
class NorviTraRemoveBackgroundBinding(
    val root: ConstraintLayout,
    val btnClose: View,
    val btnContinue: View,
    val btnBack: View,
    val btnUnlock: View,
    val lottieScan: LottieAnimationView,
    val layoutLoading: LinearLayout,
    val lottieScanPreview: ImageView,
) {
    /**
     * ViewBindingFactory kind 6's form: the views that case checks, in its order; the buttons the screen reads are
     * looked up in the same root.
     */
    constructor(
        root: ConstraintLayout,
        chooseOtherImage: TextView,
        groupError: Group,
        layoutLoading: LinearLayout,
        lottieScan: LottieAnimationView,
        lottieScanPreview: ImageView,
        readGuideLine: TextView,
        tryAgain: TextView,
        tvCancel: ImageView,
        tvMessage: TextView,
    ) : this(
        root,
        root.findViewById(R.id.btn_close),
        root.findViewById(R.id.btn_continue),
        root.findViewById(R.id.btn_back),
        root.findViewById(R.id.btn_unlock),
        lottieScan,
        layoutLoading,
        lottieScanPreview,
    )

    companion object {
        /** ViewBindingFactory kind 6 inflates and binds it for the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater): NorviTraRemoveBackgroundBinding =
            app.binding.ViewBindingFactory(inflater.context, 6).invoke() as NorviTraRemoveBackgroundBinding
    }
}
