package ixvelio.app.remove.screen.editor.customview

/** Hears the editor's template menu: revert, more templates, retry after a failed load, a template picked. */
interface TemplateMenuListener {
    fun onRevertButtonClick()

    fun onMoreButtonClick()

    fun onLoadingRetryRequested()

    fun onSelectTemplate(categoryId: String?, section: String, templateId: String?)
}
