/*
 * Prepares a picked image for editing on a background coroutine. It writes a downscaled copy,
 * sized by the view model's limit for the mode, and adds a full-resolution JPEG copy for the three
 * remove modes. It then records the source URI in shared preferences and returns a file URI for
 * the result path. Any exception along the way yields null.
 */
package ixvelio.app.remove.screen.picker

import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import prefs.SharedPrefs
import ixvelio.app.remove.IxveLioApplication
import app.billing.AppRepository

class ImageEditUriResolver(
    private val sourceUri: Uri,
    private val mode: String,
    private val session: PickerViewModel,
) : suspend (CoroutineScope) -> Uri? {
    override suspend fun invoke(scope: CoroutineScope): Uri? =
        try {
            val maxDimension = session.getMaxDimension(mode, sourceUri)
            // The anime and hair_ai modes use the bitmap-based save. Every other mode goes through
            // saveResizedImage with the view model's context.
            if (mode == "anime" || mode == "hair_ai") {
                AppRepository.saveResizedBitmap(sourceUri, maxDimension, AppRepository.scaledImagePath())
            } else {
                AppRepository.saveResizedImage(session.context, sourceUri, maxDimension, AppRepository.scaledImagePath())
            }
            // Remove tools also keep a full-resolution JPEG copy
            if (
                mode == "remove_object" ||
                mode == "remove_wire" ||
                mode == "remove_text"
            ) {
                AppRepository.saveImageFile(sourceUri, Int.MAX_VALUE, File(AppRepository.fullSizeImagePath()), Bitmap.CompressFormat.JPEG, false)
            }
            SharedPrefs.putString(
                IxveLioApplication.instance,
                "EDITING_PHOTO_URI",
                sourceUri.toString(),
            )
            // The returned URI names the result path, not the scaled path written above.
            Uri.fromFile(File(AppRepository.resultImagePath()))
        } catch (e: Exception) {
            null
        }
}
