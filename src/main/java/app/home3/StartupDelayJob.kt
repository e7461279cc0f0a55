/*
 * Jumps the given list to its first item at once, without animation, when launched as a job.
 */
package app.home3

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class StartupDelayJob(private val controller: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.scrollToItem(0)
    }
}
