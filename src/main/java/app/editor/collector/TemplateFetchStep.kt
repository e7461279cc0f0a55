/*
 * Wraps the view model's API call for collage templates and returns its result without inspecting
 * it.
 */
package app.editor.collector

class TemplateFetchStep(
    private val viewModel: PhotoCollageViewModel
) {
    suspend fun fetch(): ixvelio.app.remove.network.model.CustomResult<List<ixvelio.app.remove.melvovan.data.template.Template>> {
        return viewModel.apiService.getCollageTemplates()
    }
}
