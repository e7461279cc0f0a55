package ixvelio.app.remove.screen.picker.data

import android.os.Parcelable
import app.media.MediaType
import kotlinx.parcelize.Parcelize

/**
 * What the asset picker (RenraLixActivity) is opened for: the service it picks for (value), the
 * media it lists, how many items it takes, whether it offers the camera, and whether it hands the
 * picked uri back as its result instead of going on to the tool.
 */
@Parcelize
data class RenraLixConfig(
    val value: String,
    val mediaType: MediaType,
    val selectionType: SelectionType,
    val showCamera: Boolean,
    val returnResult: Boolean,
) : Parcelable
