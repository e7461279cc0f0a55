// Stand-ins for Compose UI's R8-renamed Modifier parts (ui): Mod = Modifier, EmptyMod.INSTANCE = the empty
// Modifier (its companion), chain = then, ModNode = a DelegatableNode whose node's attached flag is isAttached.
package ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode

typealias Mod = Modifier

typealias ModNode = DelegatableNode

object EmptyMod {
    @JvmField val INSTANCE: Modifier = Modifier
}

/** Modifier.then */
fun Modifier.chain(other: Modifier): Modifier = then(other)

/** Modifier.Node.isAttached */
val Modifier.Node.attached: Boolean get() = isAttached
