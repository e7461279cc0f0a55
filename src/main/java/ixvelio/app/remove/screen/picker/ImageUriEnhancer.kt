/*
 * Moves the picker's state through the preparation for the chosen mode. It sets Loading, runs
 * ImageEditUriResolver on the IO dispatcher, then sets Ready with the source and prepared URIs, or
 * Failed if the resolver returned null.
 */
package ixvelio.app.remove.screen.picker

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import state.Failed as PickFailed
import state.Loading as PickLoading
import state.Ready as PickReady

class ImageUriEnhancer(
    private val sourceUri: Uri,
    private val mode: String,
    private val session: PickerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uri = sourceUri
        val `targetId` = mode
        val state = session.state
        // Videos are passed through without preprocessing
        if (`targetId` == "enhance_video") {
            // Here the source URI also serves as the prepared URI, so no files are written.
            state.update { PickReady(uri, uri, targetId) }
            return
        }
        state.update { PickLoading(uri) }
        val result =
            withContext(Dispatchers.IO, ImageEditUriResolver(uri, `targetId`, session))
        if (result != null) {
            state.update { PickReady(uri, result, targetId) }
        } else {
            state.update { PickFailed }
        }
    }
}
