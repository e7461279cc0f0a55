package app.video.enhance

class CompletionPoller(
    val maxCount: Int,
    val viewModel: EnhanceVideoViewModel,
    val delayMs: Long
) : suspend (fq.f0_2) -> Unit {
    override suspend fun invoke(scope: fq.f0_2) {
        // Polls at most maxCount times, stopping early once the task completes.
        repeat(maxCount) {
            if (viewModel.taskState.value.isCompleted) return
            if (viewModel.pollTaskStatus()) return
            fq.i0_2.l(delayMs)
        }
    }
}
