package ixvelio.app.remove.screen.picker

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * The answer to PermissionHelper.requestPermissions' Dexter request (kind 0, the only kind in the tree):
 * the helper's state is refreshed and the callback learns whether media can now be read (full or limited
 * access). A rationale does not stop the request.
 */
class PermissionRequestListener(
    private val kind: Int,
    private val helper: PermissionHelper,
    private val callback: (Boolean) -> Any?,
) : MultiplePermissionsListener {

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        helper.refreshPermissionState()
        callback(report.areAllPermissionsGranted() || helper.hasLimitedMediaAccess())
    }

    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
        token.continuePermissionRequest()
    }
}
