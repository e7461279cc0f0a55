package ixvelio.app.remove.screen.picker

import android.net.Uri

/** What the picker's grid (ImagePickerController) reports to its screen. */
interface ImagePickerCallbacks {
    /** A photo was tapped; [isSampleImage] for one of the suggested sample images. */
    fun onImageSelected(imageUri: Uri, isSampleImage: Boolean)

    /** The camera tile (or the empty state) was tapped. */
    fun onCameraClick()
}
