package scope

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object LifecycleLaunch {
    /** Runs [block] in the fragment's view lifecycle while it is started (again on each start). */
    @JvmStatic
    fun launchOnView(fragment: Fragment, block: suspend (CoroutineScope) -> Unit) {
        val owner = fragment.viewLifecycleOwner
        owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { block(this) } }
    }
}
