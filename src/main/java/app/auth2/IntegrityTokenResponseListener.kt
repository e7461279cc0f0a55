/*
 * Bridges the Play Integrity token request back into the coroutine suspended on it.
 */
package app.auth2

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.integrity.StandardIntegrityManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes IntegrityTokenProvider's second suspension with the token's text. */
class IntegrityTokenResponseListener(
    private val continuation: CancellableContinuation<String?>
) : OnSuccessListener<StandardIntegrityManager.StandardIntegrityToken> {
    override fun onSuccess(result: StandardIntegrityManager.StandardIntegrityToken) {
        // Runs only on success, and the continuation resumes with the text from token(), not the
        // token object.
        continuation.resume(result.token())
    }
}
