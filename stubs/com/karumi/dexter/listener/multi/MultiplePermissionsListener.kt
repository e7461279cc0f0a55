// Stands in for com.karumi:dexter (Android-only AAR): the listener of a multi-permission check.
package com.karumi.dexter.listener.multi

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest

interface MultiplePermissionsListener {
    fun onPermissionsChecked(report: MultiplePermissionsReport)
    fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken)
}
