package app.editor

import android.net.Uri
import billing.PremiumManager
import app.service.ServiceConfig2
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.editor.customview.ViewIdsState
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/**
 * Only editingUri is required, and every other field starts null, empty or false.
 */
data class EditorUiState(
    val uri: Uri,
    val pendingService: ServiceConfig2? = null,
    val service: String? = null,
    val removedImageData: RemovedImageData? = null,
    val template: Template? = null,
    val pendingTemplate: Template? = null,
    val reachLimit: Boolean = false,
    val filterState: FilterState? = null,
    val filterTabs: List<Any> = emptyList(),
    val adjustState: AdjustState? = null,
    val viewIdsState: ViewIdsState? = null,
    val usageLimited: Boolean = false,
    val lutItems: List<LUTItem> = emptyList(),
) {
    /**
     * Locked only when the selected filter item is premium and the user is not; a null filter
     * state or item counts as unlocked.
     */
    fun isPremiumLocked(): Boolean {
        return filterState?.filterItem?.premium == true && !PremiumManager.isPremium()
    }

    /** The photo being edited, under the name the editor's tasks read it by. */
    val editingUri: Uri get() = uri

    /** The service the editor runs (setSelectedService), under the name the remove step reads it by. */
    val selectedService: String? get() = service

    /** A template's layers carry no watermark of their own: with a template on, the editor hides it. */
    fun hidesWatermark(): Boolean = template != null
}
