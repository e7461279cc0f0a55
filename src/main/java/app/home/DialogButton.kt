package app.home

import android.app.Dialog
import app.dialog.ErrorDialogHandler

/** An ActionDialog button with its label and what a press does with the dialog. */
open class DialogButton(override val label: String, private val onPress: (Dialog?) -> Unit) : ErrorDialogHandler {
    override fun handleDialog(dialog: Dialog?) = onPress(dialog)
}
