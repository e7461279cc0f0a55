package state

/**
 * An event a screen's dialog carries to its action handler (CropBitmap is one); no member is read.
 */
typealias UiStateItem = app.ui.state2.ErrorAction
