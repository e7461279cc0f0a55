// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseAuth. Sign-in is not
// available here, so no user is signed in unless a test sets one (or the account a sign-in ends in); signOut clears it.
package com.google.firebase.auth

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException

class FirebaseAuth private constructor(val app: FirebaseApp) {

    /** No user is signed in here; only a test sets one. */
    var currentUser: FirebaseUser? = null
        internal set

    fun signOut() {
        currentUser = null
    }

    /** currentUser under its R8 name. */
    val f: FirebaseUser? get() = currentUser

    /** The account a credential signs in to: none here (the task fails) unless a test sets one. */
    var signInAccount: FirebaseUser? = null

    fun signInWithCredential(credential: AuthCredential): com.google.android.gms.tasks.Task<AuthResult> =
        signInAccount?.let { account -> currentUser = account; com.google.android.gms.tasks.Tasks.forResult<AuthResult>(object : AuthResult { override val user = account }) }
            ?: com.google.android.gms.tasks.Tasks.forException(FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no account for this credential."))

    fun isSignInWithEmailLink(link: String): Boolean = EmailAuthCredential.d0(link)

    /** No mail can be sent here: the task fails. */
    fun sendSignInLinkToEmail(email: String, actionCodeSettings: ActionCodeSettings): com.google.android.gms.tasks.Task<Void> =
        com.google.android.gms.tasks.Tasks.forException(FirebaseException("Email sign-in links can't be sent here"))

    /** The pending provider sign-in result under its R8 names (n.a: a the task, b when it was stored): none here. */
    @JvmField val n = PendingResultStore()

    /** A provider sign-in (Apple and other OAuth providers) opens no screen here: the task fails. */
    fun startActivityForSignInWithProvider(activity: android.app.Activity, provider: sc.b_2): com.google.android.gms.tasks.Task<AuthResult> =
        com.google.android.gms.tasks.Tasks.forException(IllegalStateException("Provider sign-in is not available"))

    /** The reCAPTCHA Enterprise helper (R8 name j), set once the project's reCAPTCHA config is fetched: never here. */
    val j: com.google.firebase.auth.internal.RecaptchaHelper? get() = null

    /** The user's ID token (R8 name of getAccessToken): FirebaseUser.getIdToken's work. */
    fun e(user: FirebaseUser, forceRefresh: Boolean) = user.getIdToken(forceRefresh)

    companion object {
        private val instances = HashMap<String, FirebaseAuth>()

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = synchronized(instances) {
            instances.getOrPut(app.name) { FirebaseAuth(app) }
        }
    }
}

/** Firebase Auth's internal store of a pending provider sign-in (R8 names): a the result it holds. */
class PendingResultStore {
    @JvmField val a = PendingResult()
}

/** A pending provider sign-in result (R8 names): a its task, b the time it was stored (ms). */
class PendingResult {
    @JvmField var a: com.google.android.gms.tasks.Task<AuthResult>? = null
    @JvmField var b: Long = 0L
}
