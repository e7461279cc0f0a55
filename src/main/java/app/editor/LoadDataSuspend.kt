/*
 * Exposes the feature-flag source's loadData call as an invocable suspend object.
 */
package app.editor

class LoadDataSuspend(private val viewModel: EditorViewModel) {
    suspend operator fun invoke() = viewModel.featureFlags.source.loadData()
}
