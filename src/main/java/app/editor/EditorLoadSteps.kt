package app.editor

import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/** The editor's first load: the opened image is read, then the load state is ready. */
class InitCoroutine(val viewModel: EditorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadImage(viewModel.uiState.value.uri)
        viewModel.loadState.value = ReadyState
    }
}

/** Reads the image at [uri] (Unit when it can't be read). */
class LoadTemplatesCoroutine(val viewModel: EditorViewModel, val uri: Uri) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any =
        viewModel.context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: Unit
}
