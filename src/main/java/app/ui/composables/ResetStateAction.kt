/*
 * Zero-argument action on an offset AnimationState: variant 0 returns its current value, and any
 * other variant clears its running flag and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
package app.ui.composables

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Lambda

class ResetStateAction(
    private val variant: Int,
    private val animationState: AnimationState<Offset, AnimationVector2D>,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            0 -> animationState.value
            1 -> {
                // Only isRunning changes; the state's value is left as it was.
                animationState.isRunning = false
                Unit
            }
            else -> {
                animationState.isRunning = false
                Unit
            }
        }
    }
}
