package app.ui.state2

/**
 * What the screen does when the user answers an error dialog; each screen defines its own actions.
 */
interface ErrorAction
