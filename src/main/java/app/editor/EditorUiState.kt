package app.editor

import android.net.Uri
import premium.PremiumManager
import services.EditorService
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.editor.customview.ViewIdsState
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/**
 * Only editingUri is required, and every other field starts null, empty or false.
 */
data class EditorUiState(
    val editingUri: Uri,
    val initialService: EditorService? = null,
    val selectedService: String? = null,
    val removedImageData: RemovedImageData? = null,
    val currentAppliedTemplate: Template? = null,
    val selectedTemplate: Template? = null,
    val reachLimit: Boolean = false,
    val filterState: FilterState? = null,
    val filterTabs: List<Any> = emptyList(),
    val adjustState: AdjustState? = null,
    val stickerState: ViewIdsState? = null,
) {
    /**
     * Locked only when the selected filter item is premium and the user is not; a null filter
     * state or item counts as unlocked.
     */
    fun isPremiumLocked(): Boolean {
        return filterState?.filterItem?.premium == true && !PremiumManager.isPremium()
    }
}
