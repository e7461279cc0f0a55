package app.toolbar

/** Hears the editor's top bar: back, undo, redo, revert to the original and save. */
interface ToolbarCallbacks {
    fun onBackClicked()

    fun undo()

    fun redo()

    /** True when the request was taken (a confirmation shows). */
    fun onRevertRequested(): Boolean

    fun onSaveClicked()
}
