package callbacks

/** Something to run with no argument, such as a dialog's on-dismiss step. */
typealias Action = () -> Unit
