// Stand-in for kotlinx.coroutines' BuildersKt (R8-renamed into this name): the Java-form launch
// with its default-arguments mask (bit 1: default context, bit 2: default start), handing on to
// the real CoroutineScope.launch; cancel = CoroutineScope.cancel(cause).
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job {
        @Suppress("UNCHECKED_CAST")
        return scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
            block as suspend CoroutineScope.() -> Unit,
        )
    }

    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: kotlinx.coroutines.CancellationException?) = scope.cancel(cause)
}
