/*
 * Pointer-input body that runs a PointerEventLoop, built from onPointerEvent, inside the scope's
 * awaitPointerEventScope.
 */
package app.ui.composables

import androidx.compose.ui.input.pointer.PointerInputScope

class PointerAwaitLambda(
    private val onPointerEvent: Function1<*, *>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.awaitPointerEventScope(PointerEventLoop(onPointerEvent))
    }
}
