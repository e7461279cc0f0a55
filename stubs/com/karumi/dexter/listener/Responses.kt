// Stands in for com.karumi:dexter (Android-only AAR): the permission request and response values.
package com.karumi.dexter.listener

class PermissionRequest(val name: String)

class PermissionGrantedResponse(val requestedPermission: PermissionRequest) {
    val permissionName: String get() = requestedPermission.name
}

class PermissionDeniedResponse(val requestedPermission: PermissionRequest, val isPermanentlyDenied: Boolean) {
    val permissionName: String get() = requestedPermission.name
}
