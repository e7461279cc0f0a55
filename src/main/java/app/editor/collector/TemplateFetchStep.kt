package app.editor.collector

class TemplateFetchStep(
    private val viewModel: PhotoCollageViewModel
) {
    /**
     * Returns the raw service response; TemplateLoader matches it against CustomResult.
     */
    suspend fun fetch(): Any {
        return viewModel.apiService.getCollageTemplates()
    }
}
