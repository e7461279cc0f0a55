package collector

import androidx.paging.PagingData
import app.ui.state2.ContentState
import gallery.PickerItem
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.SimpleImagePickerActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import kotlinx.coroutines.flow.FlowCollector
import settings.ui.showPremiumOffers

/**
 * A screen's collector of a flow, picked by [kind]: 9 hands the photo picker's pages to its grid, 10 the simple
 * photo picker's (SimpleImagePickerActivity), 11 the edit-background step's error events (EditBackgroundFragment),
 * 15 the settings screen's subscriber flag (AppUtilsKt's DataStore flow: its premium offers shown or not).
 */
class ActivityFlowCollector(private val activity: Any, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // StateCallbackAdapter kind 27 (handleEditBackgroundEvent), run by the fragment's handleEvent.
            11 -> (activity as EditBackgroundFragment).handleEvent(value as ContentState)
            15 -> (activity as SettingActivity).showPremiumOffers(!(value as Boolean))
            9 -> (activity as ImagePickerActivity).imagePickerController.submitData(value as PagingData<PickerItem>)
            else -> (activity as SimpleImagePickerActivity).imagePickerController.submitData(value as PagingData<PickerItem>)
        }
    }
}
