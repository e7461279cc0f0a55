package app.skin

import android.net.Uri
import app.billing.AppRepository
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * The body of AiSkinViewModel's photo flow (uiState5), as CropViewModel's CropUriCollector: the photo being
 * edited (the view model's repository's) is saved to a file off the main thread and that file's uri is
 * emitted once; null when nothing could be saved. [completion] is the decompiled call form's, always null.
 */
class PremiumUiState(
    private val viewModel: AiSkinViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val uri = withContext(Dispatchers.IO) {
            runCatching {
                val repository = viewModel.bitmapHandler
                Uri.fromFile(File(AppRepository.saveBitmap(repository, repository.getBitmap1080p(), null, 6)))
            }.getOrNull()
        }
        collector.emit(uri)
    }
}
