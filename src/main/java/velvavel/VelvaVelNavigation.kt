package velvavel

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import ixvelio.app.remove.R

/** The walkthrough's sample picked on the selection screen: on to the editor with its index (Safe Args). */
class SelectImageDirections(val kind: Int) : NavDirections {
    override val actionId = R.id.action_select_image
    override val arguments get() = Bundle().apply { putInt("kind", kind) }
}

/** The editor's argument: the sample's index. */
data class VelvaVelEditorArgs(val kind: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = VelvaVelEditorArgs(bundle.getInt("kind"))
    }
}

/** The result's argument: the sample's index. */
data class VelvaVelResultArgs(val kind: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = VelvaVelResultArgs(bundle.getInt("kind"))
    }
}
