package app.remove.support

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.R

/**
 * View binding of layout/download_enhance_image_selection_dialog.xml (ServicePickerSheet, the download-option
 * sheet; IndexedLambda's case 22 binds the same layout): the free option (tabStandard, vFree), the
 * best-quality option (tabPremium, vPro) and the close button (btnContinue, iv_close).
 */
class ServiceSheetBinding(
    val root: LinearLayout,
    val tabStandard: ConstraintLayout,
    val tabPremium: ConstraintLayout,
    val btnContinue: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ServiceSheetBinding {
            val view = inflater.inflate(R.layout.download_enhance_image_selection_dialog, null, false)
            return ServiceSheetBinding(
                view as LinearLayout,
                view.findViewById(R.id.vFree),
                view.findViewById(R.id.vPro),
                view.findViewById(R.id.iv_close),
            )
        }
    }
}
