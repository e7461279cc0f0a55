package ixvelio.app.remove.screen.home

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Home's POST_NOTIFICATIONS request (API 33+). The launcher is registered when the helper is built, with
 * the activity, before it is STARTED; the answer is the system's to keep, so the callback does nothing.
 */
class NotificationPermissionRequest(val activity: ComponentActivity) {
    val permissionLauncher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
}
