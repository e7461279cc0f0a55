/*
 * Animates a rotation value over 300 ms to 180 when reversed and back to 0 otherwise, suspending
 * until the animation finishes.
 */
package app.home3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class RotationAnimationJob(
    private val reversed: Boolean,
    private val animatable: Animatable<Float, AnimationVector1D>
) {
    suspend fun run() {
        if (!reversed) {
            animatable.animateTo(0f, tween(300))
        } else {
            animatable.animateTo(180f, tween(300))
        }
    }
}
