package app.ui.state2

/** Marker type of a screen's state, with no members; InitialState implements it. */
interface ScreenState
