package ixvelio.app.remove.screen.removebg.crop

import app.ui.state2.ProgressLoadingState

/**
 * The crop step's state: the ratios offered (each with whether it is the one chosen), the progress
 * of a crop, and once it ends the cropped photo and mask with their labels and category.
 */
data class CropState(
    val ratios: List<Pair<Ratio, Boolean>>,
    val progress: ProgressLoadingState? = null,
    val imageUrl: String? = null,
    val maskUrl: String? = null,
    val textA: String? = null,
    val textB: String? = null,
    val categoryId: String? = null,
)
