// Stand-in for Compose runtime's inlined compound-key-hash write of a layout node (renamed): the hash is
// remembered and applied to the node through its setter (node.NodeOps.setKeyHash).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package composehelpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

object KeyHashUpdater {
    @JvmStatic
    fun update(keyHash: Int, composer: Composer, value: Int, setter: Any) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, setter as ComposeUiNode.(Int) -> Unit)
    }
}
