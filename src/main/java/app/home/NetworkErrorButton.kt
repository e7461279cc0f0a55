package app.home

import app.ui.state2.ErrorType

/**
 * The network error dialog's main button, labelled labelRes: retry (the callback, given the
 * dialog) after no connection or a server failure, close the screen after a timeout.
 */
class NetworkErrorButton(
    activity: BaseActivity,
    labelRes: Int,
    errorType: ErrorType,
    callback: ((Any?) -> Unit)?,
) : DialogButton(
    activity.getString(labelRes),
    { dialog ->
        when (errorType) {
            ErrorType.NO_INTERNET, ErrorType.SERVER_OUTAGE -> callback?.invoke(dialog)
            ErrorType.TIMEOUT -> activity.finish()
        }
    },
)
