/*
 * Runs the group's tools in turn on one image. It emits a caption before and after each step, a
 * failure when a step throws, and then a final success, while the current name and URI live in
 * shared refs.
 */
package app.restyle

import android.net.Uri
import app.logging.ErrorLogger
import base.ToolGroup
import base.ToolItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ExportEffectsFlow(
    private val source: ToolGroup,
    private val nameRef: Ref.ObjectRef<String>,
    private val uriRef: Ref.ObjectRef<Uri>,
    private val stateHolder: AssistantRepository,
) {
    fun create(): Flow<Any> = flow {
        for (tool in source.tools) {
            nameRef.element = (tool as ToolItem).name
            emit(AssistantResultWithCaption(nameRef.element, tool, null))
            try {
                // Each tool starts from the last successful URI; a failing step leaves uriRef
                // unchanged.
                val result = stateHolder.editorFactory.create(tool, uriRef.element).B0() as Uri?
                uriRef.element = result ?: throw Exception("Result is null")
                emit(AssistantResultWithCaption(nameRef.element, tool, uriRef.element))
            } catch (e: Exception) {
                ErrorLogger.log(e)
                emit(AssistantResultFailure(uriRef.element, nameRef.element, e.message ?: ""))
            }
        }
        // Emitted even after failed steps.
        emit(AssistantResultSuccess(nameRef.element, uriRef.element))
    }
}
