package ixvelio.app.remove.screen.picker

import androidx.core.view.isVisible
import result.FragmentResultAdapter

/**
 * kind 0 opens the permission dialog, 1 toggles the album list, 2 closes it, and others go back.
 */
class ImagePickerClickListener(val kind: Int, val activity: ImagePickerActivity) :
    android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> {
                val fragmentManager = activity.supportFragmentManager
                // The listener is registered before the dialog is shown so its result is received.
                // It is tied to the activity's lifecycle.
                fragmentManager.setFragmentResultListener(
                    "update_permission",
                    activity,
                    FragmentResultAdapter(2, ImagePickerEventHandler(1, activity))
                )
                UpdatePermissionSheet().show(fragmentManager, null as String?)
            }
            // Flips the album list to the opposite of its current visibility.
            1 -> activity.toggleAlbumList(activity.binding!!.layoutAlbum.isVisible.not())
            2 -> activity.toggleAlbumList(false)
            else -> activity.onBackPressed()
        }
    }
}
