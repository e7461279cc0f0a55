package app.restyle

import android.net.Uri
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * What applying an assistant tool group reports (ExportEffectsFlow, collected by the editor's
 * applyEffectToImage): a tool starting or done with its [caption] (and the image it made, once done).
 */
class AssistantResultWithCaption(val caption: String?, val tool: Any?, val previewUri: Uri?)

/** A tool that failed on [uri] (the image it started from), with the error's [message]. */
class AssistantResultFailure(val uri: Uri?, val caption: String?, val message: String)

/** Every tool of the group has run: [outputUri] is the image the last good tool made. */
class AssistantResultSuccess(val caption: String?, val outputUri: Uri)

/**
 * The applying flow's catch: an error the tools' flow throws (past their own failures) is reported as a
 * failure on [inputUri] under the caption current at the time.
 */
class CollectEffectResult(
    private val caption: Ref.ObjectRef<String>,
    private val inputUri: Uri,
    private val continuation: Any?,
) : suspend (FlowCollector<Any>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>, error: Throwable) {
        collector.emit(AssistantResultFailure(inputUri, caption.element, error.message ?: ""))
    }
}
