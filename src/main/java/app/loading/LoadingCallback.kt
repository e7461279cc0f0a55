package app.loading

/** A screen that can put up the loading dialog (BaseFragment hands it to its BaseActivity). */
interface LoadingCallback {
    fun showLoadingDialog(withTitle: String, canDismiss: Boolean)

    /** The loading dialog titled with [message]. */
    fun showLoadingMessage(message: String, canDismiss: Boolean) = showLoadingDialog(message, canDismiss)
}
