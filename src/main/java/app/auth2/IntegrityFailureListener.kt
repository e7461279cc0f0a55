/*
 * Resumes a waiting coroutine with null when a task fails, so preparing the integrity provider
 * ends with no provider instead of throwing.
 */
package app.auth2

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.play.core.integrity.StandardIntegrityManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class IntegrityFailureListener(
    private val continuation: CancellableContinuation<StandardIntegrityManager.StandardIntegrityTokenProvider?>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resume(null)
    }
}
