// Stand-in for Compose foundation's R8-renamed DragGestureDetector internals (private in the served jar):
// d(event, id) = isPointerUp (the pointer of that id is absent from the event or no longer pressed), a the
// mouse-to-touch slop ratio (0.125.dp of mouse slop over the 18.dp default touch slop).
package drag

import androidx.compose.ui.input.pointer.PointerEvent

object c0_2 {
    @JvmField
    val a: Float = 0.125f / 18f

    @JvmStatic
    fun d(event: PointerEvent, pointerId: Long): Boolean =
        event.changes.firstOrNull { it.id.value == pointerId }?.pressed != true
}
