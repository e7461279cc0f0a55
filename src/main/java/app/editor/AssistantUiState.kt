/*
 * Holds the assistant screen's state as one immutable snapshot: the source image, the offered and
 * selected tool groups, the loading and tool-applying messages, and flags for image analysis
 * running or failed.
 */
package app.editor

import android.net.Uri
import base.ToolGroup
import ixvelio.app.remove.screen.editor.assistant.view.AssistantEffectDefault
import ixvelio.app.remove.screen.editor.assistant.view.AssistantEffectRequest

data class AssistantUiState(
    val originalUri: Uri? = null,
    val toolGroups: List<ToolGroup>? = null,
    val selectedToolGroup: ToolGroup? = null,
    val loadingMessage: AssistantEffectDefault? = null,
    val applyingToolMessage: AssistantEffectRequest? = null,
    val isAnalyzingImage: Boolean = false,
    val isAnalyzingImageError: Boolean = false
)
