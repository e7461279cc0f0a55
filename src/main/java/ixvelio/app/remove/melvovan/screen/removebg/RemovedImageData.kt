package ixvelio.app.remove.melvovan.screen.removebg

import android.graphics.Rect
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A photo with its background removed: the photo, the mask that keeps the subject, the cut-out
 * subject, the image the removal ran on, the background left behind, the subject's label, and the
 * bounds of the photo and of the subject in it.
 */
@Parcelize
data class RemovedImageData(
    val originUri: Uri,
    val maskUri: Uri,
    val objectUri: Uri,
    val sourceUri: Uri,
    val backgroundUri: Uri,
    val label: String,
    val originBox: Rect,
    val objectBox: Rect,
) : Parcelable
