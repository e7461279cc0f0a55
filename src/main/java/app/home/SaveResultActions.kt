package app.home

import android.os.Bundle
import app.firebase.analytics.FirebaseAnalyticsHolder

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

private fun savedImageParams(sessionId: String?, imageId: String?) = Bundle().apply {
    putString("session_id", sessionId ?: "")
    putString("image_id", imageId ?: "")
}
