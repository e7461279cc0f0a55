/*
 * Steps the shown progress in taskState up toward the new task's progress, capped at 99, and then
 * swaps in the whole task. Each write is a compareAndSet loop, so a concurrent change is retried
 * rather than lost.
 */
package app.video.enhance

import kotlin.math.max
import kotlin.math.min
import ixvelio.app.remove.network.model.EnhanceVideoTask

class ProgressTicker(
    val viewModel: EnhanceVideoViewModel,
    val task: EnhanceVideoTask
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val flow = viewModel.taskState
        val current = flow.value.progress
        val target = min(task.progress, 99)
        var progress = current
        if (progress < target) {
            // steps the shown progress up to the target within at most 5 seconds
            val steps = target - progress
            // Example: going from 10 to 40 gives 30 / 5 * 1000 = 6000, capped to 5000 ms, so each
            // of the 30 steps waits 166 ms. Fewer than 5 steps give 0 ms.
            val stepTime = minOf(5000, max(0, steps) / 5 * 1000).toLong()
            val delayMs = stepTime / steps
            while (progress < target) {
                progress++
                while (true) {
                    val value = flow.value
                    if (flow.compareAndSet(value, value.copy(progress = progress))) break
                }
                kotlinx.coroutines.delay(delayMs)
            }
        }
        while (true) {
            val value = flow.value
            if (flow.compareAndSet(value, task)) break
        }
    }
}
