/*
 * Lets code that expects a CoroutineScope block call the view model's apiService.getStickers,
 * returning the result as Any.
 */
package app.editor

import kotlinx.coroutines.CoroutineScope

class FetchCoroutine(private val viewModel: EditorViewModel) : suspend (CoroutineScope) -> Any {
    suspend fun fetch() = viewModel.apiService.getStickers()

    override suspend fun invoke(scope: CoroutineScope): Any = fetch()
}
