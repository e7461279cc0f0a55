package event

/** A one-off event an editor's view model sends its screen, as ProfilePhotoActivity names it: uistate.Action. */
typealias ActivityEvent = uistate.Action
