package ixvelio.app.remove.screen.picker

/** Media access as PermissionHelper last found it. */
sealed interface PermissionState

/** refreshPermissionState has not run yet. */
object PermissionNotChecked : PermissionState

/** Every permission of PermissionHelper.getRequiredPermissions() is granted. */
object PermissionGranted : PermissionState

/** Only user-selected media access is granted (API 34+). */
object PermissionLimited : PermissionState

object PermissionDenied : PermissionState
