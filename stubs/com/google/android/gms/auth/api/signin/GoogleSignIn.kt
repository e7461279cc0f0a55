// Stand-in for Google Sign-In (play-services-auth: GoogleSignIn, GoogleSignInOptions, GoogleSignInClient).
// Sign-in is not available here: the sign-in intent names no installed screen, so it comes back with
// no account; revoking access has nothing to revoke and completes at once.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInOptions private constructor(val idToken: String?, val email: Boolean) {
    class Builder(private val from: GoogleSignInOptions) {
        private var idToken = from.idToken
        private var email = from.email

        fun requestIdToken(serverClientId: String) = apply { idToken = serverClientId }

        fun requestEmail() = apply { email = true }

        fun build() = GoogleSignInOptions(idToken, email)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}

class GoogleSignInClient internal constructor(val options: GoogleSignInOptions) {
    /** The account picker's intent: no screen of this device answers it, so no account comes back. */
    val signInIntent: Intent get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")

    fun revokeAccess(): Task<Void> = Tasks.forResult(null)
}

object GoogleSignIn {
    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(options)
}
