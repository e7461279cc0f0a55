package result

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import ixvelio.app.remove.screen.picker.UpdatePermissionOption

/**
 * A fragment result listener that hands a result on to [handler], read by [kind] (the app's merged class,
 * written from its callers): 2 is the limited-access sheet's "selected_option" (UpdatePermissionOption).
 */
class FragmentResultAdapter(private val kind: Int, private val handler: (Any?) -> Unit) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // kind 2 is the only kind its callers use.
        handler(UpdatePermissionOption.entries[result.getInt("selected_option")])
    }
}
