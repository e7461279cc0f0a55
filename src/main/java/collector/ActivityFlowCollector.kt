package collector

import androidx.paging.PagingData
import gallery.PickerItem
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * A screen's collector of a flow, picked by [kind]: 9 hands the photo picker's pages to its grid. Other
 * kinds (10: SimpleImagePickerActivity's) are not written.
 */
class ActivityFlowCollector(private val activity: Any, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        check(kind == 9) { "ActivityFlowCollector kind $kind is not written" }
        (activity as ImagePickerActivity).imagePickerController.submitData(value as PagingData<PickerItem>)
    }
}
