/*
 * Holds one anime-effect result: the local image path, an optional gallery Uri, the output id and
 * three video locations.
 */
package ixvelio.app.remove.screen.aiart

import android.net.Uri
import ixvelio.app.remove.data.AnimeEffect

data class AnimeMediaResult(
    val animeEffect: AnimeEffect,
    val animeImagePath: String,
    val animeImageGalleryUri: Uri?,
    val outputImageId: String,
    val videoUrl: String,
    val videoGalleryPath: String,
    val videoInternalStoragePath: String
) {
    /**
     * Image-only result: no gallery Uri, and all three video strings empty.
     */
    constructor(animeEffect: AnimeEffect, animeImagePath: String, outputImageId: String) :
        this(animeEffect, animeImagePath, null, outputImageId, "", "", "")
}
