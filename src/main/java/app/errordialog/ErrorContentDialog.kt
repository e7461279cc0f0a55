package app.errordialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * The dialog of a message error (an ErrorContent): icon, title and message, with a primary and a
 * secondary button, each running its action and closing the dialog. Set the fields before
 * showing it.
 */
class ErrorContentDialog : DialogFragment() {
    var title: String = ""
    var message: String = ""
    var iconRes: Int? = null
    var gravity: Int = Gravity.CENTER
    var primaryAction: ErrorButton? = null
    var secondaryAction: ErrorButton? = null

    /** A button: its label and what it does. */
    class ErrorButton(val label: String, val action: () -> Unit)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
        iconRes?.let { builder.setIcon(it) }
        primaryAction?.let { button -> builder.setPositiveButton(button.label) { _, _ -> button.action() } }
        secondaryAction?.let { button -> builder.setNegativeButton(button.label) { _, _ -> button.action() } }
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        (dialog?.findViewById<TextView>(android.R.id.message))?.gravity = gravity
    }
}
