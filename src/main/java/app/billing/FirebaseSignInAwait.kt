/*
 * Suspends on the FirebaseAuth of the app named sign_in_firebase. If its f field is null, it
 * resumes with null at once; otherwise it resumes when the task returned by e completes.
 */
package app.billing

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun signInAwait(): Any? {
    return suspendCancellableCoroutine<Any?> { continuation ->
        val instance = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
        val user = instance.f
        if (user != null) {
            FirebaseAuth.getInstance(user.d0()).e(user, true).addOnCompleteListener(ContinuationCompleteListener(continuation))
        } else {
            continuation.resume(null)
        }
    }
}
