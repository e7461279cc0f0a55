package collector

import androidx.paging.PagingData
import gallery.PickerItem
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.SimpleImagePickerActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * A screen's collector of a flow, picked by [kind]: 9 hands the photo picker's pages to its grid, 10 the simple
 * photo picker's (SimpleImagePickerActivity).
 */
class ActivityFlowCollector(private val activity: Any, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            9 -> (activity as ImagePickerActivity).imagePickerController.submitData(value as PagingData<PickerItem>)
            else -> (activity as SimpleImagePickerActivity).imagePickerController.submitData(value as PagingData<PickerItem>)
        }
    }
}
