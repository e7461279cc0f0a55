package app.media.internal

import ixvelio.app.remove.screen.editor.MainEditorActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens the photo editor (MainEditorActivity) on an image for a service, with the extras the editor reads
 * ("uri", "service", "ARG_IS_SAMPLE_IMAGE" - as the asset picker's result handler opens it). Named by class
 * so that callers don't need the editor's classes. R8 merged a task of the ad SDK into the same class: kind 10, run on
 * the ad SDK's event database thread, purges its stored events (EventStore).
 */
class EditorLauncher(val kind: Int) : Runnable {
    override fun run() {
        if (kind == 10) ad.bridge.EventStore.getInstance().clear()
    }

    companion object {
        @JvmStatic
        fun launch(activity: Activity, uri: Uri, service: String, isSampleImage: Boolean) {
            val intent = Intent(activity, MainEditorActivity::class.java)
            intent.putExtra("uri", uri)
            intent.putExtra("service", service)
            intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            activity.startActivity(intent)
        }
    }
}
