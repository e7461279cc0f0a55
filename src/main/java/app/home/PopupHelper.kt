/*
 * Shows a centred two-button ActionDialog. Each button is a DialogButton that dismisses the dialog
 * it is handed before running the caller's callback, so the callback runs once the popup is
 * closing.
 */
package app.home

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import app.dialog.ActionDialog
import ixvelio.app.remove.R

/** A confirm popup: body text, confirm (runs onConfirm) and cancel (runs onCancel), both close it. */
object PopupHelper {
    fun showPopup(
        activity: FragmentActivity,
        title: String?,
        body: String?,
        confirmText: String?,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        flags: Int,
    ) {
        val dialog = ActionDialog()
        dialog.message = title ?: ""
        dialog.subtitle = body ?: ""
        // A null confirm text falls back to the shared OK label, just as a null title or body
        // becomes empty text.
        dialog.primaryAction = DialogButton(confirmText ?: activity.getString(R.string.common_ok)) {
            it?.dismiss()
            onConfirm()
        }
        dialog.secondaryAction = DialogButton(activity.getString(R.string.common_cancel)) {
            it?.dismiss()
            onCancel()
        }
        dialog.gravity = Gravity.CENTER
        dialog.show(activity.supportFragmentManager, "PopupHelper")
    }
}
