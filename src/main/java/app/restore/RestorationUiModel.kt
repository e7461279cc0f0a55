/*
 * Immutable restoration screen state. It holds input and output image ids and paths, loading,
 * error and save flags, video locations and the selected tab. Every field defaults to null, false
 * or IMAGE.
 */
package app.restore

import app.ui.state2.ProgressLoadingState
import ixvelio.app.remove.data.SaveImageResult

data class RestorationUiModel(
    val editBitmapFilePath: String? = null,
    val imageId: String? = null,
    val outputImageId: String? = null,
    val outputFilePath: String? = null,
    val progressLoading: ProgressLoadingState? = null,
    val hasError: Boolean = false,
    val saveImageResult: SaveImageResult? = null,
    val showImageSavedMessage: Boolean = false,
    val showVideoSavedMessage: Boolean = false,
    val videoUrl: String? = null,
    val videoGalleryPath: String? = null,
    val videoInternalStoragePath: String? = null,
    val tab: RestorationTab = RestorationTab.IMAGE
) {
    /** A request is running at the server (its loading message is set): StateCallbackAdapter's restoration case. */
    val isProcessing: Boolean get() = progressLoading != null

    /**
     * Returns the first non-empty path from the gallery path, then the internal storage path, then
     * the URL, or an empty string. For example, with no gallery path and an internal path set, the
     * internal path wins.
     */
    fun resolveVideoPath(): String = videoGalleryPath?.takeIf { it.isNotEmpty() }
        ?: videoInternalStoragePath?.takeIf { it.isNotEmpty() }
        ?: videoUrl.orEmpty()
}
