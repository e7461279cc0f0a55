package app.renralix

import ixvelio.app.remove.screen.picker.data.RenraLixConfig
import media.MediaAlbum
import services.EditorService

/**
 * What the asset picker shows: what it was opened for, the tool it picks for (null when the service
 * is none of the counted tools), the device's albums and the one being shown.
 */
data class RenraLixUiState(
    val config: RenraLixConfig,
    val tool: EditorService?,
    val albums: List<MediaAlbum> = emptyList(),
    val selectedAlbum: MediaAlbum? = null,
    /** Sample photos shown above the device's (none are given here). */
    val demoAssets: List<media.MediaAsset> = emptyList(),
)
