/*
 * Polls the view model up to maxCount times, waiting delayMs between tries, and stops early once
 * the task is completed or pollTaskStatus returns true.
 */
package app.video.enhance

class CompletionPoller(
    val maxCount: Int,
    val viewModel: EnhanceVideoViewModel,
    val delayMs: Long
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        repeat(maxCount) {
            if (viewModel.taskState.value.isCompleted) return
            if (viewModel.pollTaskStatus()) return
            kotlinx.coroutines.delay(delayMs)
        }
    }
}
