// Stand-in for Compose UI's R8-renamed pointer-input types: h0_2 AwaitPointerEventScope, j0_2 PointerInputScope,
// j PointerEventPass (the real types); F0(block) = PointerInputScope.awaitPointerEventScope(block).
package b2

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

typealias h0_2 = AwaitPointerEventScope
typealias j0_2 = PointerInputScope
typealias j = PointerEventPass

/** awaitPointerEventScope(block) */
suspend fun <R> PointerInputScope.F0(block: suspend AwaitPointerEventScope.() -> R): R = awaitPointerEventScope(block)
