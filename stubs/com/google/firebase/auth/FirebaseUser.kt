// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseUser (the signed-in user).
// Sign-in is not available here, so no instance is ever made; callers only test for one.
package com.google.firebase.auth

abstract class FirebaseUser {
    /** The user's name as the sign-in provider gives it. */
    abstract val displayName: String?

    /** The user's id. */
    open val uid: String get() = ""

    /** The Firebase app the user belongs to (R8 name). */
    open fun d0(): com.google.firebase.FirebaseApp = com.google.firebase.FirebaseApp.getInstance("sign_in_firebase")

    /** The user's email address, if the provider gave one. */
    open val email: String? get() = null

    /** The user's data from each linked provider (its email). */
    open val providerData: List<UserInfo> get() = emptyList()

    /** The user's ID token: none is issued here (no sign-in service), so the task fails. */
    open fun getIdToken(forceRefresh: Boolean): com.google.android.gms.tasks.Task<GetTokenResult> =
        com.google.android.gms.tasks.Tasks.forException(IllegalStateException("sign-in is not available"))
}

/** An issued ID token. */
class GetTokenResult(val token: String?)

/** A linked provider's user data (only its email is read). */
interface UserInfo {
    val email: String?
}
