package uistate

/** A one-off event an editor's view model sends its screen (BaseEditorActivity.handleEvent). */
interface Action
