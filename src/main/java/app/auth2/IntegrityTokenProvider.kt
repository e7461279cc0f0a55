/*
 * Gets an integrity token in two suspending steps: first it prepares a standard integrity token
 * provider, then it asks that provider for a token bound to a request hash. Each step turns task
 * callbacks into a cancellable continuation. A failure in the first step returns an empty string,
 * and a failure in the second returns null.
 */
package app.auth2

import android.content.Context
import android.util.Base64
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.gson.JsonObject
import com.google.android.play.core.integrity.StandardIntegrityManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class IntegrityTokenProvider(private val context: Context) {
    suspend fun fetchIntegrityToken(): String? {
        // A new integrity manager is created on every call. A null provider makes the function
        // return before any token request is made.
        val provider = suspendCancellableCoroutine<StandardIntegrityManager.StandardIntegrityTokenProvider?> { continuation ->
            val integrityManager: StandardIntegrityManager = IntegrityManagerFactory.createStandard(context)
            integrityManager
                .prepareIntegrityToken(
                    StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                        .setCloudProjectNumber(0L)
                        .build()
                )
                .addOnSuccessListener(IntegrityResultListener(continuation))
                .addOnFailureListener(IntegrityFailureListener(continuation))
        } ?: return ""
        // The token request is tied to the hash below. If the request fails, the continuation
        // resumes with null.
        return suspendCancellableCoroutine<String?> { continuation ->
            val builder = StandardIntegrityManager.StandardIntegrityTokenRequest.builder()
            // Request hash built from the package name, app version and current time
            val payload = JsonObject()
            payload.addProperty("package_name", context.packageName)
            payload.addProperty("version", "7.4.0")
            payload.addProperty("timestamp", System.currentTimeMillis())
            // Base64 DEFAULT flags insert line breaks. Because the payload holds the current time,
            // the hash is different on every call.
            val requestHash = Base64.encodeToString(payload.toString().toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            val logger = kx.c_2.a
            logger.i("LogService")
            logger.b(requestHash)
            provider.request(builder.setRequestHash(requestHash).build())
                .addOnSuccessListener(IntegrityTokenResponseListener(continuation))
                .addOnFailureListener { continuation.resume(null) }
        }
    }
}
