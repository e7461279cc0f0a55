/*
 * One listener class serves several views, and the action number picks the behaviour: 0 toggles
 * the album list, 1 collapses it, 2 acts as back, and any other value opens the update-permission
 * sheet.
 */
package ixvelio.app.remove.screen.picker

import android.view.View
import result.FragmentResultAdapter

class ImagePickerClickListener2(
    private val activity: SimpleImagePickerActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (action) {
            0 -> {
                val b = activity.binding!!
                // The toggle reads the current visibility, so a visible list collapses and a
                // hidden one expands.
                activity.setAlbumExpanded(!(b.layoutAlbum.visibility == View.VISIBLE))
            }
            1 -> activity.setAlbumExpanded(false)
            2 -> activity.onBackPressed()
            else -> {
                // The result listener is registered before the sheet is shown, so the sheet's
                // update_permission result reaches handler action 2.
                activity.supportFragmentManager.setFragmentResultListener(
                    "update_permission",
                    activity,
                    FragmentResultAdapter(
                        2,
                        ImagePickerEventHandler2(activity, 2),
                    ),
                )
                UpdatePermissionSheet().show(activity.supportFragmentManager, null)
            }
        }
    }
}
