package app.flow

import app.editor.AssistantUiState
import ixvelio.app.remove.network.model.EnhanceVideoTask
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the values of a state flow (CollectingFlow) on to [downstream], each mode in its own way:
 * 1 only non-null values, 12 an assistant state once no effect is being applied, 19 whether the
 * enhance task's video is uploaded.
 */
class ForwardingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            1 -> if (value != null) downstream.emit(value)
            12 -> if ((value as AssistantUiState).applyingToolMessage == null) downstream.emit(value)
            else -> downstream.emit((value as EnhanceVideoTask).isVideoUploaded)
        }
    }
}
