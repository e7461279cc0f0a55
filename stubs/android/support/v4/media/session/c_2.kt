// Stand-in for an R8-merged class (under a support-library package name) holding the app's flow helper:
// K(flow, owner, action) collects the flow while the owner is at least STARTED (repeatOnLifecycle in the owner's
// lifecycleScope) and hands each value to action.
package android.support.v4.media.session

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object c_2 {
    @JvmStatic
    fun <T> K(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Any?) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { action(it) } }
        }
    }
}
