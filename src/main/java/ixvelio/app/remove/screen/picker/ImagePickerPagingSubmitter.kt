/*
 * Clears the simple picker's image grid by submitting empty paging data to its controller from a
 * coroutine.
 */
package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.CoroutineScope
import androidx.paging.PagingData

class ImagePickerPagingSubmitter(private val activity: SimpleImagePickerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.imagePickerController.submitData(
            PagingData.empty(),
        )
    }
}
