// Stand-in for kotlinx-coroutines-play-services (its jar is not in this build's registry): Task.await, which
// suspends until the Play services task completes and gives its result or throws its exception.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { continuation ->
    addOnCompleteListener { task ->
        val error = task.exception
        if (error == null) continuation.resume(task.result) else continuation.resumeWithException(error)
    }
}
