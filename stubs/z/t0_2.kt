// Stand-in for Compose foundation's R8-renamed awaitEachGesture lambda (z.t0_2(context, block, continuation)): in the
// pointer event scope, while [context] is active, runs [block] for one gesture and then waits until every pointer
// is up; a cancelled gesture still waits for the pointers to go up unless the whole context was cancelled.
package z

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.isActive

@Suppress("UNUSED_PARAMETER")
fun t0_2(
    context: CoroutineContext,
    block: suspend AwaitPointerEventScope.() -> Unit,
    continuation: Any?,
): suspend AwaitPointerEventScope.() -> Unit = {
    while (context.isActive) {
        try {
            block()
            awaitAllPointersUp()
        } catch (e: CancellationException) {
            if (context.isActive) awaitAllPointersUp() else throw e
        }
    }
}

private suspend fun AwaitPointerEventScope.awaitAllPointersUp() {
    while (currentEvent.changes.any { it.pressed }) {
        awaitPointerEvent(PointerEventPass.Final)
    }
}
