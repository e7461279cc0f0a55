package app.home

import android.content.Intent
import android.os.Bundle
import app.firebase.analytics.FirebaseAnalyticsHolder
import ix.launchWithLifecycleOwner
import ixvelio.app.remove.data.SaveImageResult

/**
 * A button of the saved-image popup: logs its click with the session and image ids (empty when
 * null), then runs action. Kind 0 is "add new", kind 1 "go home".
 */
class SaveDialogAction(
    private val sessionId: String?,
    private val imageId: String?,
    private val action: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val event = when (kind) {
            0 -> "POPUP_SAVED_IMAGE_CLICK_ADD_NEW"
            1 -> "POPUP_SAVED_IMAGE_CLICK_HOME"
            else -> throw IllegalArgumentException("no saved-image action of kind $kind")
        }
        FirebaseAnalyticsHolder.analytics.logEvent(event, savedImageParams(sessionId, imageId))
        action()
    }
}

/** The saved-image popup's share button: logs the click, then offers the image to a share target. */
class SavedImageShare(private val activity: BaseActivity, private val result: SaveImageResult?) : () -> Unit {
    override fun invoke() {
        FirebaseAnalyticsHolder.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_SHARE", savedImageParams(null, null))
        val uri = result?.savedUri ?: return
        val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri).setType("image/*")
        activity.startActivity(Intent.createChooser(intent, null))
    }
}

/** The saved-image popup was closed: logs it, then (while the screen is alive) asks for a rating. */
class SavedImageClose(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        FirebaseAnalyticsHolder.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_CLOSE", savedImageParams(null, null))
        activity.launchWithLifecycleOwner(DismissCallback(activity, 1))
    }
}

private fun savedImageParams(sessionId: String?, imageId: String?) = Bundle().apply {
    putString("session_id", sessionId ?: "")
    putString("image_id", imageId ?: "")
}
