/*
 * Coroutine body that animates animatable to targetValue with OffsetSpringSpec, suspending until
 * the animation ends or is interrupted; the scope argument is not used.
 */
package app.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class SuspendCollectLambda(
    private val animatable: Animatable<Offset, AnimationVector2D>,
    private val targetValue: Offset,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(targetValue, OffsetSpringSpec)
    }
}
