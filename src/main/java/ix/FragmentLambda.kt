/*
 * A callback whose action is chosen by fragmentId: with 0 it opens RemoveWatermarkSheet as a child
 * of the fragment, and with any other value it treats the argument as a Boolean and sets the
 * watermark container's visibility.
 */
package ix

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.auth.MiscLambda1
import app.result.ResultListener as ComposeRenderer
import app.dialog.RemoveWatermarkSheet
import app.view.PremiumScreenModeHelper

class FragmentLambda(private val fragmentId: Int, private val fragment: Fragment) :
    (Any?) -> Unit {
    override fun invoke(v: Any?) {
        val viewParam = v
        // Open the remove-watermark sheet
        if (fragmentId == 0) {
            // With fragmentId 0 the argument must be a View, or this cast throws
            // ClassCastException.
            viewParam as View
            val fragmentManager = fragment.childFragmentManager
            val owner = fragment.viewLifecycleOwner
            val listener = MiscLambda1(6)
            val sheet = RemoveWatermarkSheet()
            // The listener is registered before show and is bound to the view lifecycle owner, so
            // it is removed once that lifecycle is destroyed.
            fragmentManager.setFragmentResultListener("RemoveWaterMarkBottomSheet", owner, ComposeRenderer(1, listener))
            sheet.show(fragmentManager, null)
        } else {
            // Show or hide the watermark container
            val enabled = viewParam as Boolean
            // When no container is found, visibility is left unchanged.
            val container = PremiumScreenModeHelper.findWatermarkContainer(fragment)
            if (container != null) {
                container.isVisible = enabled
            }
        }
        return
    }
}
