/*
 * Signs out through the repository, then revokes Google sign-in access for the activity, using
 * options that request an ID token and email.
 */
package app.account

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

internal suspend fun revokeGoogleAccess(viewModel: AccountViewModel, activity: Activity) {
    viewModel.repository.signOut()
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
        .requestEmail()
        .build()
    GoogleSignIn.getClient(activity, gso).revokeAccess()
}
