package app.eraser

import android.os.Bundle
import androidx.navigation.NavDirections
import ixvelio.app.remove.R

/** The walkthrough's editor done: on to the result with the sample's index (Safe Args). */
class EditorDirections(val kind: Int) : NavDirections {
    override val actionId = R.id.action_editor_to_result
    override val arguments get() = Bundle().apply { putInt("kind", kind) }
}
