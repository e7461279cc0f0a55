package ixvelio.app.remove.screen.crop

/**
 * The crop screen's state (the app's missing class, written from its callers: CropViewModel builds it on the
 * options list, StateCallbackAdapter kind 21 shows it): the options, the one chosen, the rotation in
 * degrees, whether the photo is flipped, and whether undo / redo can step.
 */
data class CropUiState @JvmOverloads constructor(
    val cropOptions: List<RatioPreset>,
    val selectedCrop: RatioPreset = OriginalCrop,
    val rotation: Int = 0,
    val isFlipped: Boolean = false,
    val canUndo: Boolean = false,
    val canRedo: Boolean = false,
)
