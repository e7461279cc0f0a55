// Stand-in for Compose foundation's internal selection-handle pieces that the decompiled selection
// code in src/main/java/app/ui/composables refers to under these names: the pointer loop run inside
// awaitPointerEventScope, and the SelectionHandleInfo semantics key (both internal in foundation).
package app.ui.composables

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.semantics.SemanticsPropertyKey
import app.text.Handle

/** Hands every pointer event to onPointerEvent until the pointer-input coroutine is cancelled. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun PointerEventLoop(onPointerEvent: Function1<*, *>): suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        (onPointerEvent as (PointerEvent) -> Any?)(awaitPointerEvent())
    }
}

/** Where a selection handle is, for tests and accessibility (foundation's SelectionHandleInfo). */
data class SelectionHandleInfo(
    val handle: Handle,
    val position: Offset,
    val anchor: Int,
    val visible: Boolean,
)

val SelectionHandleInfoKey = SemanticsPropertyKey<SelectionHandleInfo>("SelectionHandleInfo")
