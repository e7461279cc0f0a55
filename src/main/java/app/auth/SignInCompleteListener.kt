package app.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** The sign-in task's listener (AuthViewModel.authenticateWithEmail): kind 0 resumes with whether it succeeded. */
class SignInCompleteListener<T>(private val continuation: CancellableContinuation<Boolean>, private val kind: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        continuation.resume(task.isSuccessful)
    }
}
