package app.dialog

import android.app.Dialog

/**
 * What an error dialog does with its button: the button's label, and the action when it is pressed.
 */
interface ErrorDialogHandler {
    val label: String

    fun handleDialog(dialog: Dialog?)
}
