// Stand-in for the R8-merged FlowCollector of Compose foundation's magnifier position: a move to
// another line (a specified offset at another y) animates with the spring; any other move snaps.
// variant is R8's case number.
package app.ui.flow

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import app.ui.composables.SuspendCollectLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AnimatingCollector(
    private val variant: Int,
    private val animatable: Animatable<Offset, AnimationVector2D>,
    private val scope: CoroutineScope,
) : FlowCollector<Offset> {
    override suspend fun emit(value: Offset) {
        if (animatable.value.isSpecified && value.isSpecified && animatable.value.y != value.y) {
            scope.launch(block = SuspendCollectLambda(animatable, value))
        } else {
            animatable.snapTo(value)
        }
    }
}
