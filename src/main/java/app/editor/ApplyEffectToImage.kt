/*
 * Applies an assistant tool group to the editor image and mirrors its progress into the view
 * model's state. It picks an input image, records it with the selected group, then builds an
 * effect-export flow whose errors CollectEffectResult turns into further results. The flow runs on
 * Dispatchers.Default. Failure results clear the applying message, caption results show a request
 * and an optional preview, and success results open the output and emit a command.
 */
package app.editor

import android.net.Uri
import app.firebase.analytics.FirebaseAnalyticsHolder
import app.flow.WrappingFlow
import app.editor.collector.CollectingFlow
import app.restyle.AssistantResultFailure
import app.restyle.AssistantResultSuccess
import app.restyle.AssistantResultWithCaption
import app.restyle.CollectEffectResult
import app.restyle.ExportEffectsFlow
import base.ToolGroup
import ix.orFalse
import kotlinx.coroutines.flow.catch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.screen.editor.assistant.view.AssistantEffectRequest

internal suspend fun EditorViewModel.applyEffectToImage(toolGroup: ToolGroup) {
    // When the applyEffectToCurrentImage flag is set, the effect stacks on the current edit. A
    // null flag counts as false, so by default the stored original is used, falling back to the
    // current uri when none is stored.
    val inputUri = if (lazyStickers.value.applyEffectToCurrentImage.orFalse()) {
        editorState.value.uri // Use current image
    } else {
        toolGroupUiState.value.originalUri ?: editorState.value.uri // Use original image
    }

    toolGroupState.update {
        it.copy(originalUri = inputUri, selectedToolGroup = toolGroup)
    }

    // The caption holder is passed to both the export flow and the catch handler, so both share
    // one mutable value that starts empty.
    val inputUriRef = Ref.ObjectRef<Uri>().apply { element = inputUri }
    val caption = Ref.ObjectRef<String>().apply { element = "" }

    val flow1 = (
        ExportEffectsFlow(
            toolGroup,
            caption,
            inputUriRef,
            stickerRepository,
        ).create()
    )

    val flow2 = CollectEffectResult(caption, inputUri, null)

    // collectLatest cancels the handling of a result, including the wait below, as soon as a newer
    // result is emitted.
    flow1.catch(flow2).flowOn(Dispatchers.Default).collectLatest { result ->
        val item = toolGroup.description
        when (result) {
            is AssistantResultFailure -> {
                // Clear the applying message and log the failure
                toolGroupState.update { it.copy(applyingToolMessage = null) }
                FirebaseAnalyticsHolder.getAnalytics().a.zzy(
                    "ASSIST_SUGGESTION_APPLIED_FAILED", com.bumptech.glide.c_2.e(
                        "item_name" to item,
                    )
                )
            }

            is AssistantResultWithCaption -> {
                // Show processing message with caption
                toolGroupState.update {
                    it.copy(
                        applyingToolMessage = AssistantEffectRequest(
                            toolGroup,
                            result.caption
                        )
                    )
                }
                result.previewUri?.let { previewUri ->
                    editorState.update {
                        it.copy(uri = previewUri)
                    }
                }
            }

            is AssistantResultSuccess -> {
                // Clear the applying message, wait for the state, then open the result
                toolGroupState.update { it.copy(applyingToolMessage = null) }
                // Suspends until CollectingFlow yields its first value from toolGroupUiState, and
                // only then opens the output.
                CollectingFlow(toolGroupUiState, 1).first()
                openImage(result.outputUri, "assistant")

                FirebaseAnalyticsHolder.getAnalytics().a.zzy(
                    "ASSIST_SUGGESTION_APPLIED_DONE", com.bumptech.glide.c_2.e(
                        "item_name" to item,
                    )
                )
                // Signals completion on commands after the image is opened and the event is sent.
                commands.tryEmit(Unit)
            }
        }
    }
}
