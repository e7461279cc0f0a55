package app.dialog

/** An ActionDialog button: its label, and what pressing it does with the dialog. */
typealias ButtonConfig = ErrorDialogHandler
