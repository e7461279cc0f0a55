/*
 * Sets the LUT items only when LoadDataSuspend returns Success with a non-empty list, so errors
 * and empty results leave them unchanged.
 */
package app.editor

class EditorListLoader(private val viewModel: EditorViewModel) {
    suspend fun load() {
        val data = (LoadDataSuspend(viewModel)() as? ixvelio.app.remove.network.model.CustomResult.Success)?.data.orEmpty()
        if (data.isNotEmpty()) {
            viewModel.setLutItems(data)
        }
    }
}
