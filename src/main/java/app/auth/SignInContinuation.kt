/*
 * Signs in through a provider flow on the FirebaseApp named "sign_in_firebase". If a recent enough
 * pending task already holds an AuthResult, it returns at once and leaves the UI state as it was.
 * Otherwise it launches the provider activity and awaits it, and on a non-null A() it fetches user
 * info with the ID token for onUserInfoLoaded. Every other outcome and any exception call signOut.
 */
package app.auth

import android.app.Activity
import com.google.android.gms.common.util.DefaultClock
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

internal suspend fun AuthViewModel.signInWithProvider(activity: Activity) {
    try {
        val pending = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).n.a
        // A pending sign-in result only counts for an hour after it was stored
        val pendingTask = if (DefaultClock.getInstance().currentTimeMillis() - pending.b < 3600000L) pending.a else null
        val r = pendingTask?.result as AuthResult?
        if (r != null) return
        val creds = emailFlow.value
        val authResult = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).startActivityForSignInWithProvider(activity, sc.b_2(creds.a)).await()
        if (authResult.A() != null) {
            _uiState.update { it.copy(isLoading = true, isLoginFailed = false, isLoggedIn = false) }
            val token = handle.getIdToken() ?: ""
            val info = handle.fetchUserInfo(token)
            if (info != null) {
                onUserInfoLoaded(info, token)
            } else signOut()
        } else signOut()
    } catch (e: Exception) {
        signOut()
    }
}
