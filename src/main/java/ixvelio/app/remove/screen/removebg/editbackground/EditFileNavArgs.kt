package ixvelio.app.remove.screen.removebg.editbackground

import android.os.Bundle
import androidx.navigation.NavArgs

/** The edit-background step's arguments (Safe Args): the cut-out it puts on a background. */
data class EditFileNavArgs(val editFilePath: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFileNavArgs =
            EditFileNavArgs(requireNotNull(bundle.getString("editFilePath")) { "Argument \"editFilePath\" is missing" })
    }
}
