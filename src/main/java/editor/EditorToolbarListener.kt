package editor

import android.app.Activity
import ixvelio.app.remove.screen.aiart.AiArtActivity

/**
 * R8 merged the editors' top bar click listeners (EditorTopAppBar.setOnClicksListener, given the clicked
 * button's id) here, told apart by kind. 18 AI art: any button (its back button shows the refresh icon)
 * cancels and closes the screen.
 */
class EditorToolbarListener(private val target: Any, private val kind: Int) : (Int) -> Unit {
    override fun invoke(viewId: Int) {
        when (kind) {
            18 -> {
                val activity = target as AiArtActivity
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        }
    }
}
