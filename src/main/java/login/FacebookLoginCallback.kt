package login

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.auth.AuthViewModel
import app.auth.credentialSignIn
import com.facebook.login.FacebookCallback
import com.facebook.login.FacebookException
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider
import kotlinx.coroutines.launch

/**
 * Facebook login's callback (SignInLauncher, kind 3): its access token signs in through Firebase
 * (credentialSignIn); a failed login ends signed out, a cancelled one leaves the screen as it is.
 */
class FacebookLoginCallback(private val kind: Int, private val viewModel: AuthViewModel, private val activity: Activity) :
    FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        viewModel.viewModelScope.launch {
            credentialSignIn(viewModel, activity, FacebookAuthProvider.getCredential(result.accessToken.token))
        }
    }

    override fun onCancel() {}

    override fun onError(error: FacebookException) {
        viewModel.signOut()
    }
}
