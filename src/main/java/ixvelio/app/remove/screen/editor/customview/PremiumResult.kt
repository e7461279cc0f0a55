package ixvelio.app.remove.screen.editor.customview

/** What the editor's template strip (TemplateMenuView) reports: revert, more, a retry of the loading, a template tapped. */
interface PremiumResult {
    fun onRevertButtonClick()

    fun onMoreButtonClick()

    fun onLoadingRetryRequested()

    fun onSelectTemplate(categoryId: String?, section: String, templateId: String?)
}
