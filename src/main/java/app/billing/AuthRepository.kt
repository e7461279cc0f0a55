package app.billing

import app.auth2.ApiService
import auth.AuthTokenStore
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import ixvelio.app.remove.network.model.UserInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import android.app.Activity
import com.google.firebase.auth.AuthCredential

/**
 * The account and task calls of the app's server.
 */
class AuthRepository(val apiService: ApiService, val tokenStore: AuthTokenStore) {
    private val auth get() = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))

    /** The signed-in user's ID token; null while no one is signed in or the token can't be had. */
    suspend fun getIdToken(): String? {
        val user = auth.currentUser ?: return null
        return suspendCancellableCoroutine { continuation ->
            user.getIdToken(false).addOnCompleteListener { task ->
                continuation.resume(if (task.isSuccessful) task.result.token else null)
            }
        }
    }

    /** The user's record for [idToken]; null when the server has none or can't be reached. */
    suspend fun fetchUserInfo(idToken: String): UserInfo? =
        runCatching { apiService.getUserInfo("Bearer $idToken").body() }.getOrNull()

    suspend fun syncUserInfo(userInfo: UserInfo, idToken: String) {
        runCatching { apiService.syncUserInfo("Bearer $idToken", userInfo) }
    }

    /** Sign-in's name for syncUserInfo: the signed-in user's record kept on the server. */
    suspend fun saveUserInfo(userInfo: UserInfo, idToken: String) = syncUserInfo(userInfo, idToken)

    /** Signs in with [credential]; the signed-in user's id, or the task's error thrown. */
    suspend fun signInWithCredential(activity: Activity, credential: AuthCredential): String? =
        suspendCancellableCoroutine { continuation ->
            auth.signInWithCredential(credential).addOnCompleteListener { task ->
                val error = task.exception
                if (task.isCanceled) continuation.cancel() else if (error == null) continuation.resume(task.result.user?.uid) else continuation.resumeWithException(error)
            }
        }

    /** The payment page of the web subscription [subscriptionId]; null when there is none. */
    suspend fun getPaymentUrl(subscriptionId: String): String? =
        runCatching { apiService.getPaymentUrl("Bearer ${getIdToken().orEmpty()}", subscriptionId).body()?.get("url") }.getOrNull()

    fun signOut() {
        auth.signOut()
    }
}
