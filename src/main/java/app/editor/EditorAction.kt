/*
 * Bundles what one editor step carries: the image URI, the service name and the assistant state,
 * plus optional removal, template, filter, adjustment and sticker state, each of which defaults to
 * null.
 */
package app.editor

import android.net.Uri
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.editor.customview.ViewIdsState
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

data class EditorAction(
    val uri: Uri,
    val service: String,
    val assistantUiState: AssistantUiState,
    val removedImageData: RemovedImageData? = null,
    val appliedTemplate: Template? = null,
    val filterState: FilterState? = null,
    val adjustState: AdjustState? = null,
    val stickerState: ViewIdsState? = null
)
