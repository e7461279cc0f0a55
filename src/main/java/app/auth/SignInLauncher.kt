/*
 * Starts one of three sign-in flows when invoked, picked by `kind`, each starting from the
 * activity found from the given `Context`. Kind 0 launches `SignInCoroutine` in the view model's
 * scope, kind 1 opens Google's sign-in screen for a result, and any other value starts a Facebook
 * login. The Facebook login reports back through a callback registered on the view model's
 * `callbackManager`.
 */
package app.auth

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.launch
import login.FacebookLoginCallback
import ix.findActivity

internal class SignInLauncher(private val activity: AuthViewModel, private val context: Context, private val kind: Int) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val activity1 = context.findActivity()
                // Because the coroutine runs in `viewModelScope`, it is cancelled when the view
                // model is cleared.
                activity.viewModelScope.launch(block = SignInCoroutine(activity1, activity))
            }
            1 -> {
                // Google sign-in; the result comes back with request code 1
                val activity1 = context.findActivity()
                // The options ask for an ID token for the given web client as well as the user's
                // email, on top of the default sign-in.
                val googleSignInClient = GoogleSignIn.getClient(activity1, GoogleSignInOptions.Builder(
                    GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .build())

                activity1.startActivityForResult(googleSignInClient.signInIntent, 1)
            }
            else -> {
                val activity1 = context.findActivity()
                // The callback is registered before login starts, so the result has somewhere to
                // go when the Facebook screen returns.
                LoginManager.getInstance().registerCallback(
                    activity.callbackManager.value,
                    FacebookLoginCallback(3, activity, activity1)
                )
                // Login asks only for the email and public profile read permissions.
                LoginManager.getInstance().logInWithReadPermissions(
                    activity1,
                    listOf("email", "public_profile")
                )
            }
        }
    }

}
