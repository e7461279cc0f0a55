package app.eraser

import android.net.Uri
import ixvelio.app.remove.R

/** Saves the current "after" bitmap to the gallery and returns a [Result] indicating success or failure. */
class SaveImageAction(private val viewModel: EraserViewModel) {
    suspend fun run(): Result<Uri?> {
        // Failures from saving come back inside the Result instead of being thrown; no after image
        // gives success with null.
        return kotlin.runCatching {
            val bitmap = viewModel.state.value.afterImage
            if (bitmap != null) {
                viewModel.repository.saveToGallery(
                    bitmap,
                    viewModel.context.getString(R.string.app_name)
                )
            } else {
                null
            }
        }
    }
}
