package app.billing

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** The listener signInAwait waits on: resumes with the task's result, or with its exception. */
class ContinuationCompleteListener<T>(private val continuation: CancellableContinuation<Any?>) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        val error = task.exception
        if (task.isCanceled) continuation.cancel() else if (error == null) continuation.resume(task.result) else continuation.resumeWithException(error)
    }
}
