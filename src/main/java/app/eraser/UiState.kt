package app.eraser

import android.graphics.Bitmap
import ixvelio.app.remove.network.model.DetectObjectModel

/**
 * UI state for the Eraser screen.
 *
 * detectedObjects stays null until a scan publishes its results, and collectors draw objects only
 * when it is non-null.
 */
data class UiState(
    val beforeImage: Bitmap? = null,
    val afterImage: Bitmap? = null,
    val showSavedMessage: Boolean = false,
    val bitmap: Bitmap? = null,
    val detectedObjects: List<DetectObjectModel>? = null,
    val suggestedObjectIds: List<String> = emptyList(),
    val isScanning: Boolean = false,
    val isRemoving: Boolean = false,
    val navigateToResult: Boolean = false,
    val showTooltip: Boolean = false,
)
