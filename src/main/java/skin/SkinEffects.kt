package skin

import android.net.Uri
import app.skin.EditorState

/**
 * The AI skin screen's save states (AiSkinViewModel.idleState, which starts at app.skin.IdleState; StateCallbackAdapter
 * kind 6 on AiSkinActivity), written from that case: the retouched photo being saved (the loading dialog), saved to
 * [SkinEffectError.uri] (the saved popup), or the save given up (the dialog closed).
 */
object SkinEffectIdle : EditorState() {
    override fun toString() = "Saving"
}

/** The retouched photo saved at [uri]: kind 6 closes the loading dialog and shows the saved popup. */
data class SkinEffectError(val uri: Uri) : EditorState()

/** The save given up (nothing could be written): kind 6 closes the loading dialog. */
object SkinEffectCancelled : EditorState() {
    override fun toString() = "Cancelled"
}
