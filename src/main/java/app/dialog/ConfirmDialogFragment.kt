package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A yes/no question: title and message, the positive button (positiveText, positiveCallback) and
 * the negative one (negativeText, negativeCallback). Either button closes the dialog after its
 * callback. Set the fields before showing it.
 */
class ConfirmDialogFragment : DialogFragment() {
    var title: String = ""
    var message: String? = null
    var positiveText: String = ""
    var negativeText: String = ""
    var positiveCallback: (() -> Unit)? = null
    var negativeCallback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> positiveCallback?.invoke() }
            .setNegativeButton(negativeText) { _, _ -> negativeCallback?.invoke() }
            .create()
    }
}
