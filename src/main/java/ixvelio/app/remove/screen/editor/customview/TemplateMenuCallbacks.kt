package ixvelio.app.remove.screen.editor.customview

/** Hears the template menu's loading view: the retry button was tapped. */
interface TemplateMenuCallbacks {
    fun onRetryRequested()
}
