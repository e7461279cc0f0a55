package ixvelio.app.remove.melvovan.screen.removebg

import android.graphics.Rect
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A background removal's result as the editors pass it on: the original image, the mask, the
 * cut-out object, the object cropped to its bounds, the background left behind, the object's
 * label, and the bounds of the original image and of the object in it.
 */
@Parcelize
data class RemovedImageData(
    val originUri: Uri,
    val maskUri: Uri,
    val objecturi: Uri,
    val croppedUri: Uri,
    val backgroundUri: Uri,
    val label: String,
    val originBox: Rect,
    val objectBox: Rect,
) : Parcelable
