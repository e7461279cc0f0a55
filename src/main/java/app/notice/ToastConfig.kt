package app.notice

import app.toast.ToastType

/** What an in-app toast shows (type, icon, message) and the events it reports when shown, timed out or closed. */
class ToastConfig {
    var type: ToastType = ToastType.SUCCESS
    var iconRes: Int = 0
    var message: String = ""
    var onLaunch: (() -> Unit)? = null
    var onAutoDismiss: (() -> Unit)? = null
    var onTapClose: (() -> Unit)? = null
}
