package app.error

import app.ui.state2.ErrorAction

/** How a tool's server error shows: Default is the error dialog, which only closes. */
sealed class ErrorDisplay : ErrorAction {
    object Default : ErrorDisplay()
}
