/*
 * Resumes a suspended coroutine from Task callbacks: onComplete passes whether the task succeeded,
 * and onFailure passes the exception as a failure. With mode 0, onComplete resumes
 * unconditionally; any other mode resumes only while the continuation is still active.
 */
package app.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

class TaskContinuationListener(val continuation : CancellableContinuation<Boolean>, val mode: Int) : OnCompleteListener<Void?>, OnFailureListener {
    override fun onComplete(task: Task<Void?>) {
        when (mode) {
            0 -> {
                continuation.resumeWith(Result.success(task.isSuccessful))
            }
            else -> {
                if (continuation.isActive)
                    continuation.resumeWith(Result.success(task.isSuccessful))
            }
        }
    }

    override fun onFailure(exception: Exception) {
        continuation.resumeWith(Result.failure(exception))
    }

}
