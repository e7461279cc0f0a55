/*
 * Runs as a suspend lambda inside an AwaitPointerEventScope to detect and follow one drag gesture.
 * It takes the first down in the Initial pass. If canDrag() returns false, it consumes that down
 * and starts the drag at once. Otherwise it waits until the pointer moves past the touch slop,
 * measured along axis when one is set. Once a drag starts, onDrag and onDelta receive the
 * slop-adjusted offset stored in the shared totalOffset; later movements go to onDelta and are
 * consumed. Lifting the last pointer ends with onEnd, while losing the pointer or seeing its
 * change consumed elsewhere ends with onCancel.
 */
package drag

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.sign
import drag.c0_2

/**
 * totalOffset holds a packed Offset that the caller can read. It is reset to zero for each gesture
 * and is overwritten only when the slop is crossed.
 */
@Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL") // it runs as the gesture's restricted lambda, on the scope it is given
class DragGestureHandler internal constructor(
    private val canDrag: () -> Boolean,
    private val totalOffset: Ref.LongRef,
    private val axis: Orientation?,
    private val onDrag: (PointerInputChange, PointerInputChange, Offset) -> Unit,
    private val onDelta: (PointerInputChange, Offset) -> Unit,
    private val onCancel: () -> Unit,
    private val onEnd: (PointerInputChange) -> Unit
) : suspend (AwaitPointerEventScope) -> Unit {

    override suspend fun invoke(scope: AwaitPointerEventScope) {
        // requireUnconsumed is false, so a down already consumed by another handler still starts
        // this gesture; the Initial pass sees it before handlers running in Main.
        val initialDown = scope.awaitFirstDown(
            requireUnconsumed = false,
            pass = PointerEventPass.Initial
        )
        // When dragging is not allowed, the down is consumed early and becomes the drag itself, so
        // the slop wait is skipped entirely.
        val awaitTouchSlop = canDrag()
        if (!awaitTouchSlop) {
            initialDown.consume()
        }
        // This down, read in the Main pass, is the start point passed to onDrag.
        val down = scope.awaitFirstDown(requireUnconsumed = false)
        totalOffset.element = Offset.Zero.packedValue

        var drag: PointerInputChange?
        if (awaitTouchSlop) {
            // Wait until the pointer has moved past the touch slop (along the axis, if one is set)
            do {
                // drag is set only when a crossing change is consumed, and the loop repeats only
                // when drag is set but not consumed.
                drag = null
                val pointerId = down.id
                // When c0_2.d returns true for this event and pointer, drag stays null and the
                // handler returns below without any callback.
                if (!c0_2.d(scope.currentEvent, pointerId.value)) {
                    val touchSlop = if (down.type == PointerType.Mouse) {
                        scope.viewConfiguration.touchSlop * c0_2.a
                    } else {
                        scope.viewConfiguration.touchSlop
                    }
                    // The tracked pointer can switch to another pressed pointer when the current
                    // one lifts.
                    var pointer = pointerId
                    var totalPositionChange = Offset.Zero
                    slop@ while (true) {
                        val event = scope.awaitPointerEvent(PointerEventPass.Main)
                        val dragEvent = event.changes.firstOrNull { it.id == pointer }
                        // A missing pointer or a change consumed by another handler ends the wait
                        // with no drag.
                        if (dragEvent == null || dragEvent.isConsumed) {
                            break@slop
                        }
                        if (dragEvent.changedToUpIgnoreConsumed()) {
                            // Continue with another pressed pointer, if any
                            val otherDown = event.changes.firstOrNull { it.pressed }
                            if (otherDown == null) {
                                break@slop
                            }
                            pointer = otherDown.id
                        } else {
                            totalPositionChange += dragEvent.position - dragEvent.previousPosition
                            // Without an axis the full distance counts; with one, only the
                            // absolute main-axis component counts.
                            val distance = if (axis == null) {
                                totalPositionChange.getDistance()
                            } else {
                                abs(if (axis == Orientation.Horizontal) totalPositionChange.x else totalPositionChange.y)
                            }
                            // The slop is removed from the accumulated movement. With no axis,
                            // total (6,8) and slop 5 give length 10, direction (0.6,0.8) and
                            // offset (3,4). With Horizontal, total (-12,3) and slop 8 give (-4,3).
                            val postSlopOffset: Offset? = if (distance >= touchSlop) {
                                if (axis == null) {
                                    val length = totalPositionChange.getDistance()
                                    val direction = Offset(totalPositionChange.x / length, totalPositionChange.y / length)
                                    totalPositionChange - direction * touchSlop
                                } else {
                                    val mainAxis = if (axis == Orientation.Horizontal) totalPositionChange.x else totalPositionChange.y
                                    val newMainAxis = mainAxis - sign(mainAxis) * touchSlop
                                    val crossAxis = if (axis == Orientation.Horizontal) totalPositionChange.y else totalPositionChange.x
                                    if (axis == Orientation.Horizontal) {
                                        Offset(newMainAxis, crossAxis)
                                    } else {
                                        Offset(crossAxis, newMainAxis)
                                    }
                                }
                            } else {
                                null
                            }
                            if (postSlopOffset == null) {
                                // Below the slop it waits for the Final pass of the same event and
                                // gives up if another handler consumed the change in between.
                                scope.awaitPointerEvent(PointerEventPass.Final)
                                if (dragEvent.isConsumed) {
                                    break@slop
                                }
                            } else {
                                // The crossing change is consumed to claim it, and its remainder
                                // becomes the starting offset for the callbacks.
                                dragEvent.consume()
                                totalOffset.element = postSlopOffset.packedValue
                                if (dragEvent.isConsumed) {
                                    drag = dragEvent
                                    break@slop
                                }
                                totalPositionChange = Offset.Zero
                            }
                        }
                    }
                }
            } while (drag != null && !drag.isConsumed)
        } else {
            drag = initialDown
        }

        // No callbacks run when no drag was found, not even onCancel.
        if (drag == null) {
            return
        }
        // onDrag receives the down, the crossing change and the remainder, and that same remainder
        // is then sent as the first delta.
        onDrag.invoke(down, drag, Offset(totalOffset.element))
        onDelta.invoke(drag, Offset(totalOffset.element))

        // Track the dragging pointer until it is lifted or the drag is cancelled
        var result: PointerInputChange? = null
        // When c0_2.d returns true for the drag pointer, tracking is skipped, result stays null
        // and onCancel runs.
        if (!c0_2.d(scope.currentEvent, drag.id.value)) {
            var pointerId = drag.id
            tracking@ while (true) {
                var pointer = pointerId
                var change: PointerInputChange?
                while (true) {
                    val event = scope.awaitPointerEvent(PointerEventPass.Main)
                    change = event.changes.firstOrNull { it.id == pointer }
                    if (change == null) {
                        break
                    }
                    if (change.changedToUpIgnoreConsumed()) {
                        val otherDown = event.changes.firstOrNull { it.pressed }
                        if (otherDown == null) {
                            break
                        }
                        pointer = otherDown.id
                    } else {
                        val positionChange = change.positionChangeIgnoreConsumed()
                        val motion = when (axis) {
                            null -> positionChange.getDistance()
                            Orientation.Vertical -> positionChange.y
                            else -> positionChange.x
                        }
                        if (motion != 0.0F) {
                            break
                        }
                    }
                }
                // A vanished pointer or a change consumed by another handler ends tracking as a
                // cancel.
                if (change == null || change.isConsumed) {
                    break@tracking
                }
                // The up change is kept as result so that onEnd receives it.
                if (change.changedToUpIgnoreConsumed()) {
                    result = change
                    break@tracking
                }
                // The change was checked as unconsumed above, so positionChange here is the full
                // movement.
                onDelta.invoke(change, change.positionChange())
                change.consume()
                pointerId = change.id
            }
        }
        // A null result means the drag ended without a lift, so onCancel runs instead of onEnd.
        if (result == null) {
            onCancel.invoke()
        } else {
            onEnd.invoke(result)
        }
    }
}
