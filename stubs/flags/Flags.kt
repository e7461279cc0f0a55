// Stand-ins for Compose's emoji-loaded state (androidx.compose.ui.text's EmojiCompatStatus): FixedFlag an
// unchanging State, FlagInitCallback the init callback that sets the state true once emoji are loaded.
package flags

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class FixedFlag(override val value: Boolean) : State<Boolean>

class FlagInitCallback(@JvmField val state: MutableState<Boolean>, @JvmField val owner: Any?) {
    fun onInitialized() {
        state.value = true
    }

    fun onFailed(throwable: Throwable?) {}
}
