package ixvelio.app.remove.screen.picker

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.update

/**
 * kind 0 handles a load state, 1 the permission dialog choice, 2 a permission result that also
 * refreshes the banner, 3 the ready signal, and any other kind a permission result.
 */
class ImagePickerEventHandler(val kind: Int, val activity: ImagePickerActivity) :
    (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val it = o as androidx.paging.CombinedLoadStates
                if (it.append.endOfPaginationReached) {
                    activity.imagePickerController.requestModelBuild()
                }
            }
            1 -> {
                val option = o as UpdatePermissionOption
                when (option) {
                    UpdatePermissionOption.REQUEST_ACCESS -> {
                        val helper = activity.permissionChecker
                        // The outcome comes back as kind 2, which updates the limited-access
                        // banner before reloading.
                        val cb = ImagePickerEventHandler(2, activity)
                        // false requests the prompt even when only user-selected media is granted.
                        helper.requestPermissions(cb, false)
                    }
                    UpdatePermissionOption.OPEN_SETTINGS -> {
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.fromParts("package", activity.packageName, null)
                            }
                        activity.startActivity(intent)
                    }
                }
            }
            2 -> {
                val booleanValue = o as Boolean
                // The banner reflects limited access whether or not the request succeeded.
                activity.binding!!.layoutUpdatePermission.isVisible =
                    activity.permissionChecker.hasLimitedMediaAccess()
                if (booleanValue) {
                    activity.viewModel.loadAlbums()
                }
            }
            3 -> {
                // The value is unused. Any result marks the view model ready.
                o as Boolean
                activity.viewModel.isReady.update { true }
            }
            else -> {
                val booleanValue = o as Boolean
                if (booleanValue) {
                    activity.viewModel.loadAlbums()
                }
            }
        }
    }
}
