/*
 * Bridges the Play Integrity task that prepares a token provider back into the coroutine suspended
 * on it.
 */
package app.auth2

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.integrity.StandardIntegrityManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes IntegrityTokenProvider's first suspension with the prepared token provider. */
class IntegrityResultListener(
    private val continuation: CancellableContinuation<StandardIntegrityManager.StandardIntegrityTokenProvider?>
) : OnSuccessListener<StandardIntegrityManager.StandardIntegrityTokenProvider> {
    override fun onSuccess(result: StandardIntegrityManager.StandardIntegrityTokenProvider) {
        // A Task calls its success listener only when it succeeds, so the continuation resumes
        // here with a provider.
        continuation.resume(result)
    }
}
