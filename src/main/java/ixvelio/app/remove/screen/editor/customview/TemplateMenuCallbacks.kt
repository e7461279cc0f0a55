package ixvelio.app.remove.screen.editor.customview

/** The template loading view's retry tap (TemplateMenuLoadingView.setCallbacks; TemplateMenuView forwards it). */
interface TemplateMenuCallbacks {
    fun onRetryRequested()
}
