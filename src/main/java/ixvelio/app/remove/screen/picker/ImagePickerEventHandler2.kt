/*
 * Handles callback results for the simple picker, and the action number decides both how the
 * argument is read and what follows. Boolean visibility and permission results reload the albums
 * when true. Paging load states trigger a model rebuild once appending has reached its end.
 * Permission-sheet choices either request media access again or open the app's system settings
 * page.
 */
package ixvelio.app.remove.screen.picker

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.view.isVisible

class ImagePickerEventHandler2(
    private val activity: SimpleImagePickerActivity,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The action decides how p1 is cast: 0 and 3 or more expect a Boolean, 1 load states, and
        // 2 a VelvaVelPremiumClickListener. Any other type throws ClassCastException.
        when (action) {
            0 -> {
                val visible = p1 as Boolean
                if (visible) {
                    activity.viewModel.loadAlbums()
                }
            }

            1 -> {
                val loadStates = p1 as androidx.paging.CombinedLoadStates
                // Only an append that has reached the end of pagination rebuilds the models, so
                // refresh and prepend changes are ignored.
                if (loadStates.append.endOfPaginationReached) {
                    activity.imagePickerController.requestModelBuild()
                }
            }

            2 -> {
                when (p1 as UpdatePermissionOption) {
                    UpdatePermissionOption.REQUEST_ACCESS -> {
                        // The grant result comes back to this class as action 3, which falls into
                        // the else branch below.
                        activity.permissionManager.requestPermissions(ImagePickerEventHandler2(activity, 3), false)
                    }
                    UpdatePermissionOption.OPEN_SETTINGS -> {
                        activity.startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                // The package scheme with this app's package name opens the
                                // settings screen on this app's own details page.
                                data =
                                    Uri.fromParts("package", activity.packageName, null)
                            },
                        )
                    }
                }
            }

            else -> {
                val isGranted = p1 as Boolean
                // The update-permission banner is only shown while access is partial
                activity.binding!!.layoutUpdatePermission.isVisible = activity.permissionManager.hasLimitedMediaAccess()
                if (isGranted) {
                    activity.viewModel.loadAlbums()
                }
            }
        }
    }
}
