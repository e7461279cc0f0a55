package app.eraser

import android.graphics.Bitmap

/**
 * UI state for the Eraser screen.
 */
data class UiState(
    val beforeImage: Bitmap? = null,
    val afterImage: Bitmap? = null,
    val showSavedMessage: Boolean = false,
)
