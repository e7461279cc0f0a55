package app.ui.state2

/**
 * A network error to show: the dialog text comes from errorType unless message is given, and
 * event is handed back to the screen when the user answers it.
 */
data class ErrorInfo(
    val errorType: ErrorType,
    val message: String?,
    val event: ErrorAction,
) : ContentState
