package ixvelio.app.remove.screen.video.picker

import androidx.fragment.app.FragmentActivity
import ixvelio.app.remove.screen.picker.PermissionHelper

/**
 * The media-permission step before the video picker: the same permission set and answer as the photo
 * picker's PermissionHelper (its list covers READ_MEDIA_VIDEO), created with the activity so that the
 * request can be made while it runs.
 */
class VideoPicker(activity: FragmentActivity) {
    private val permissionHelper = PermissionHelper(activity)

    /** [callback] gets true when videos can be read; with [skipIfLimited], limited access is enough. */
    fun request(callback: (Boolean) -> Unit, skipIfLimited: Boolean) {
        permissionHelper.requestPermissions(callback, skipIfLimited)
    }
}
