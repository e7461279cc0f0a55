package auth

import androidx.lifecycle.ViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The social sign-in screen's state (ScreenHelpers.SocialSignInScreen): the loading overlay while a
 * sign-in runs, and the alert shown when it ends without an account.
 */
data class SocialSignInUiState(val isLoading: Boolean = false, val showDialog: Boolean = false)

/**
 * Signs in with Google, Apple or Facebook. The providers' SDKs are not part of this build (their
 * stand-ins report no account), so a sign-in ends signed in only when the sign-in app already holds
 * a user; otherwise the screen shows its alert.
 */
class SocialSignInViewModel : ViewModel() {
    private val state = MutableStateFlow(SocialSignInUiState())
    val uiState: StateFlow<SocialSignInUiState> = state.asStateFlow()

    fun signInWithGoogle() = signIn()

    fun signInWithApple() = signIn()

    fun signInWithFacebook() = signIn()

    fun dismissDialog() {
        state.update { it.copy(showDialog = false) }
    }

    private fun signIn() {
        state.update { it.copy(isLoading = true) }
        val user = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).currentUser
        state.update { it.copy(isLoading = false, showDialog = user == null) }
    }
}
