package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.CoroutineScope
import androidx.paging.PagingData

/**
 * Submits newly built paging data to the image controller.
 */
class SubmitImagePagingCoroutine(val activity: ImagePickerActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.imagePickerController.submitData(PagingData.empty())
    }
}
