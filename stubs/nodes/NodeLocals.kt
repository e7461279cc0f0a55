// Stand-in for Compose UI's R8-renamed CompositionLocalConsumerModifierNodeKt: hands on to the real currentValueOf.
package nodes

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

object NodeLocals {
    @JvmStatic
    fun <T> currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T =
        node.currentValueOf(local)
}
