package app.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import app.billing.AuthRepository

import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.UserInfo

import ix.getStringPref
import ix.putStringPref
import com.google.android.gms.tasks.Task
import provider.ProviderBuilder

/**
 * The state is marked logged out even when no user was signed in, so callers always see
 * logoutSuccess after this call.
 */
class AuthViewModel(val handle: AuthRepository) : ViewModel() {

    val _uiState = MutableStateFlow(UiState())
    val uiState get() = _uiState

    @Suppress("UNCHECKED_CAST")
    val callbackManager = lazy(ScreenFactory(0)) as Lazy<com.facebook.internal.i_2>
    @Suppress("UNCHECKED_CAST")
    val emailFlow = lazy(ScreenFactory(1)) as Lazy<ProviderBuilder>

    fun signOut() {
        if (FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).currentUser != null) {
            FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).signOut()
        }
        _uiState.update { it.copy(sendingEmail = false, logoutSuccess = true, isEmailSent = false) }
    }

    fun saveUserInfo(userInfo: UserInfo, migrateData: String) {
        viewModelScope.launch { onUserInfoLoaded(userInfo, migrateData) }
    }

    /**
     * Suspends until the sign-in task completes; the listener is what resumes the caller.
     */
    suspend fun authenticateWithEmail(email: String, emailLink: String): Boolean =
        suspendCancellableCoroutine { continuation ->
            FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
                .signInWithCredential(EmailAuthProvider.getCredentialWithLink(email, emailLink))
                .addOnCompleteListener(SignInCompleteListener(continuation, 0))
        }

    fun resetState() {
        // Clears only logoutSuccess, so a completed logout is handled once; the email flags stay
        // as they are.
        _uiState.update { it.copy(logoutSuccess = false) }
    }

    /**
     * The sign-in link request has ended (CallbackDispatcher kind 2): once sent, the address is kept in
     * preferences for [sendSignInLink] and shown as sent; either way the sending flag drops.
     */
    fun onSignInLinkSent(task: Task<Void>, email: String) {
        if (task.isSuccessful) {
            IxveLioApplication.instance.putStringPref("SIGN_IN_EMAIL", email)
            _uiState.update { it.copy(sendingEmail = false, isEmailSent = true, sentEmail = email) }
        } else {
            _uiState.update { it.copy(sendingEmail = false, isEmailSent = false) }
        }
    }

    /**
     * The social sign-in screen's buttons (ScreenHelpers.SocialSignInScreen). The providers' SDKs are not part of
     * this build (their stand-ins report no account): a sign-in ends signed in only when the sign-in app already
     * holds a user; otherwise the screen shows its alert (showDialog).
     */
    fun signInWithGoogle() = signInWithSocial()

    fun signInWithApple() = signInWithSocial()

    fun signInWithFacebook() = signInWithSocial()

    fun dismissDialog() {
        _uiState.update { it.copy(showDialog = false) }
    }

    private fun signInWithSocial() {
        _uiState.update { it.copy(isLoading = true) }
        val user = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).currentUser
        _uiState.update { it.copy(isLoading = false, isLoggedIn = user != null, showDialog = user == null) }
    }

    fun sendSignInLink(emailLink: String) {
        // Links that are not email sign-in links are ignored and the UI state is left unchanged.
        if (FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).isSignInWithEmailLink(emailLink)) {
            // The address the link was sent to is kept in preferences.
            val email = IxveLioApplication.instance.getStringPref("SIGN_IN_EMAIL") ?: ""
            // An address missing from preferences is passed on as an empty string.
            viewModelScope.launch { signInWithEmail(email, emailLink) }
        }
    }

}
