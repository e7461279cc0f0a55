package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.CoroutineScope
import n7.k2_2
import n7.l2_2

/**
 * Submits newly built paging data to the image controller.
 */
class SubmitImagePagingCoroutine(val activity: ImagePickerActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.imagePickerController.submitData(
            l2_2(
                iq.l_2(
                    n7.z0_2(),
                    1
                ), l2_2.e, l2_2.f, k2_2.d
            )
        )
    }
}
