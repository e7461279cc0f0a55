package shared

import app.ui.state2.ErrorAction

/** The error action of the editor's server calls: the error dialog only closes. */
object ErrorSource : ErrorAction
