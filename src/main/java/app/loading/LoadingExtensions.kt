package app.loading

/** The loading dialog with no title, as the loading UI states ask for it. */
object LoadingExtensions {
    @JvmStatic
    fun showLoading(host: LoadingCallback, cancelable: Boolean) = host.showLoadingDialog("", cancelable)
}
