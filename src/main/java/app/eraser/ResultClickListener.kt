/*
 * Handles result-screen clicks chosen by kind. Kind 0 closes the host activity. Kind 1 opens the
 * image picker with the remove_object feature and then closes the current activity. Any other kind
 * asks for permissions through the fragment's permission helper.
 */
package app.eraser

import android.content.Context
import android.content.Intent
import android.view.View
import app.auth.CallbackDispatcher
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.PermissionHelper
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelResultFragment

class ResultClickListener(
    private val fragment: VelvaVelResultFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.requireActivity().finish()
            1 -> {
                val context: Context = fragment.requireContext()
                val intent = Intent(context, ImagePickerActivity::class.java)
                intent.putExtra("FEATURE", "remove_object")
                intent.putExtra("SHOULD_SEND_RESULT", false)
                fragment.startActivity(intent)
                // The picker is started before finish, so it is launched from a still-live
                // activity.
                fragment.requireActivity().finish()
            }
            else -> {
                val requestPermission: PermissionHelper? = fragment.permissionHelper
                // With no helper set the click does nothing; the callback is a CallbackDispatcher
                // built with code 24.
                if (requestPermission != null) {
                    requestPermission.requestPermissions(CallbackDispatcher(fragment, 24) as (Boolean) -> Unit, true)
                }
            }
        }
    }
}
