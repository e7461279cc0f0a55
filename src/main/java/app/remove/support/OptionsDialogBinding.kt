package app.remove.support

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.R

/**
 * View binding of layout/pro_preset_popup.xml (OptionsDialog: the Pro-filter popup; IndexedLambda's
 * case 20 binds the same layout): its title and its three buttons (close, take the Pro filter off,
 * subscribe).
 */
class OptionsDialogBinding(
    val root: ConstraintLayout,
    val btnOption1: View,
    val btnOption2: View,
    val btnOption3: View,
    val tvTitle: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): OptionsDialogBinding {
            val view = inflater.inflate(R.layout.pro_preset_popup, null, false)
            return OptionsDialogBinding(
                view as ConstraintLayout,
                view.findViewById(R.id.close),
                view.findViewById(R.id.remove_preset_button),
                view.findViewById(R.id.subscribe_button),
                view.findViewById(R.id.tvTitle),
            )
        }
    }
}
