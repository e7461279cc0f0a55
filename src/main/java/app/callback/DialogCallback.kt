package app.callback

import android.app.Dialog

/** What an error dialog's button does with the dialog. */
fun interface DialogCallback {
    operator fun invoke(dialog: Dialog?)
}
