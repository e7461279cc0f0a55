package app.ui.state2

/** Something a screen's view model asks the screen to do. */
interface UiAction
