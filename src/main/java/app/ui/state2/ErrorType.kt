package app.ui.state2

/**
 * Picks the title, body, icon and buttons of the network error dialog.
 */
enum class ErrorType {
    NO_INTERNET,
    SERVER_OUTAGE,
    TIMEOUT,
}
