/*
 * Inflates the confirm dialog layout and finds its cancel and confirm buttons by id, keeping them
 * as plain Views, which is enough for setting click listeners.
 */
package app.remove.support

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ixvelio.app.remove.R

/** View binding of layout/confirm_dialog.xml (ConfirmDialog): its cancel and confirm buttons. */
class ConfirmDialogBinding(
    val root: LinearLayout,
    val cancelButton: View,
    val confirmButton: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ConfirmDialogBinding {
            // The cast needs the layout's root to be a LinearLayout.
            val view = inflater.inflate(R.layout.confirm_dialog, null, false)
            return ConfirmDialogBinding(
                view as LinearLayout,
                view.findViewById(R.id.cancel_button),
                view.findViewById(R.id.confirm_button),
            )
        }
    }
}
