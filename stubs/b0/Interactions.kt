// Stand-ins for Compose foundation's R8-renamed interaction names (b0): k_2 is InteractionSource; g_2(source, state,
// continuation) the effect of collectIsPressedAsState, which keeps [state] true while a press of [source] is held.
package b0

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

typealias k_2 = InteractionSource

class g_2(
    private val source: InteractionSource,
    private val state: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val presses = mutableListOf<PressInteraction.Press>()
        source.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> presses.add(interaction)
                is PressInteraction.Release -> presses.remove(interaction.press)
                is PressInteraction.Cancel -> presses.remove(interaction.press)
            }
            state.value = presses.isNotEmpty()
        }
    }
}
