package app.editor

class FetchCoroutine(private val viewModel: EditorViewModel) {
    /**
     * Returns whatever apiService.getStickers returns, with no error handling added here.
     */
    suspend fun fetch() = viewModel.apiService.getStickers()
}
