// Stands in for Compose UI's AndroidUiDispatcher (Android-only, not in the desktop jars): a dispatcher
// that runs blocks on the thread's handler, with a frame clock that waits for the next Choreographer frame.
package platform

import android.os.Handler
import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

class AndroidUiDispatcher(val choreographer: Choreographer, val handler: Handler) : CoroutineDispatcher() {
    @JvmField
    val frameClock: MonotonicFrameClock = object : MonotonicFrameClock {
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
            suspendCancellableCoroutine { continuation ->
                val callback = Choreographer.FrameCallback { continuation.resume(onFrame(it)) }
                choreographer.postFrameCallback(callback)
                continuation.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
            }
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    companion object
}
