package ixvelio.app.remove.screen.crop

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * The crop screen's state (the app's missing class, written from its callers: CropViewModel builds it on the
 * options list, StateCallbackAdapter kind 21 shows it): the options, the one chosen, the rotation in
 * degrees, whether the photo is flipped, whether undo / redo can step, and the crop engine's result and window
 * (CallbackDispatcher kind 25).
 */
data class CropUiState @JvmOverloads constructor(
    val cropOptions: List<RatioPreset>,
    val selectedCrop: RatioPreset = OriginalCrop,
    val rotation: Int = 0,
    val isFlipped: Boolean = false,
    val canUndo: Boolean = false,
    val canRedo: Boolean = false,
    val bitmap: Bitmap? = null,
    val cropRect: Rect? = null,
) {
    /** The state after a crop tool's request (CallbackDispatcher kind 25): the tool, the crop engine's result and window, the rotation and flip. */
    fun copy(selectedCrop: RatioPreset, bitmap: Bitmap?, cropRect: Rect?, rotation: Int, isFlipped: Boolean) =
        CropUiState(cropOptions, selectedCrop, rotation, isFlipped, canUndo, canRedo, bitmap, cropRect)
}
