/*
 * Coroutine body that turns reads of targetState into a snapshot flow through StateReader and
 * collects that flow with an AnimatingCollector tied to animatable and the caller's scope. It
 * suspends for as long as the collection runs.
 */
package app.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import app.ui.flow.AnimatingCollector
import app.ui.state.StateReader
import kotlinx.coroutines.CoroutineScope

class FlowCollectLambda(
    private val targetState: State<Offset>,
    private val animatable: Animatable<Offset, AnimationVector2D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val targets = snapshotFlow(StateReader(targetState, 24))
        targets.collect(AnimatingCollector(8, animatable, scope))
    }
}
