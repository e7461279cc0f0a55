// Stand-in for Compose runtime's Composer under the renamed names the sign-in composables (app.auth) use:
// ComposeSession is the real Composer; canSkip = getSkipping, currentLocals = currentCompositionLocalMap,
// end(isNode) = endNode for a node, else the end of the replace group; Updaters.set = Updater.set.
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

typealias ComposeSession = Composer

fun Composer.canSkip(): Boolean = skipping

fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

object Updaters {
    @JvmStatic
    fun <T> set(value: T, block: Any, composer: Composer) = Updater<ComposeUiNode>(composer).set(value, block as ComposeUiNode.(T) -> Unit)
}
