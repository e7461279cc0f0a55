/*
 * Loads the current editor image as a bitmap on Dispatchers.Default and feeds it into a
 * bitmap-effect flow. The tool-group state is first marked as analyzing, with a loading message.
 * Each emitted value then goes to AssistStateHandler, and collectLatest cancels stale handling.
 */
package app.editor

import app.flow.WrappingFlow
import app.restyle.ApplyBitmapEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.screen.editor.assistant.view.AssistantEffectDefault

internal suspend fun EditorViewModel.loadAndApplyBitmap() {
    val editingUri = editorState.value.uri
    // Saved so that a failed load can restore the earlier message.
    val previousLoadingMessage = toolGroupState.value.loadingMessage

    toolGroupState.update {
        it.copy(
            originalUri = editingUri,
            loadingMessage = AssistantEffectDefault.LOADING,
            isAnalyzingImage = true
        )
    }
    // A null bitmap undoes the loading state and returns without starting the effect flow, though
    // originalUri stays set.
    val sourceBitmap = withContext(Dispatchers.Default, UriLoader(this, editingUri, null) as suspend kotlinx.coroutines.CoroutineScope.() -> android.graphics.Bitmap?) ?: run {
        toolGroupState.update {
            it.copy(
                loadingMessage = previousLoadingMessage,
                isAnalyzingImage = false
            )
        }
        return
    }

    val loadEffect = ApplyBitmapEffect(stickerRepository, sourceBitmap, null)

    val flow = WrappingFlow(loadEffect)
    flow.flowOn(Dispatchers.Default).collectLatest(AssistStateHandler(this, null) as suspend (Any?) -> Unit)
}
