package app.editor

class EditorListLoader(private val viewModel: EditorViewModel) {
    suspend fun load() {
        val data = viewModel.featureFlags.service.loadLutCategories()
        // An empty category list is ignored, so the filters already applied are kept.
        if (data.isNotEmpty()) {
            viewModel.setLutItems(data)
        }
    }
}
