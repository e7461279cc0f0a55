package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ixvelio.app.remove.R

/**
 * The popup after an image is saved: the services it may go on to (adapter gets the one picked),
 * and share, add-new (homeAction) and go-home (saveAction) buttons; onDismiss runs when it is
 * closed. Set the fields before showing it.
 */
class SaveFinishDialogFragment : DialogFragment() {
    var imageUri: Uri? = null
    /** Width and height of the saved image, or null when it can't be read. */
    var imageSize: Pair<Int, Int>? = null
    var allowedServices: List<String> = emptyList()
    var adapter: ((String) -> Unit)? = null
    var homeAction: (() -> Unit)? = null
    var shareAction: (() -> Unit)? = null
    var saveAction: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val services = allowedServices.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.save_result_title)
            .setItems(services) { _, which -> adapter?.invoke(services[which]) }
            .setPositiveButton(R.string.save_result_share) { _, _ -> shareAction?.invoke() }
            .setNegativeButton(R.string.save_result_add_new) { _, _ -> homeAction?.invoke() }
            .setNeutralButton(R.string.save_result_home) { _, _ -> saveAction?.invoke() }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
