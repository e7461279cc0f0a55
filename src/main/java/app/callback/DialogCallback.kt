package app.callback

/** What an error dialog's button does with the dialog (the dialog is handed to it). */
typealias DialogCallback = (Any?) -> Unit
