package ixvelio.app.remove.screen.profilephoto

import android.net.Uri
import app.ui.state2.ErrorAction
import event.ActivityEvent
import ixvelio.app.remove.data.ProfilePhotoConfig

/** The photo the screen works on and its width over its height (null when its size can't be read). */
data class ProfilePhotoState(val uri: Uri, val rect: Float?)

/** Which edge of the frame the photo is pinned to. */
enum class ProfilePhotoAlignment { TOP, BOTTOM }

/** What Done confirms: the backdrop colour, the frame ratio and the photo's edge. */
data class Args(
    val color: String,
    val ratio: ProfilePhotoConfig.ProfilePhotoRatio,
    val alignment: ProfilePhotoAlignment,
)

/** The screen's events: Close ends it (once the photo is saved). */
sealed interface ProfilePhotoEvent : ActivityEvent {
    object Close : ProfilePhotoEvent
}

/** The error dialog's retry: the cut-out is asked for again. */
object Retry : ActivityEvent, ErrorAction
