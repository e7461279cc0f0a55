// Stand-ins for Firebase Authentication's credential types (sign-in is not available here: nothing ever signs in
// with them, they only carry their values): AuthCredential and the provider credentials under their R8 field
// names — Google (a idToken, b accessToken), Facebook (a accessToken), Twitter (a token, b secret), GitHub
// (a token), Play Games (a serverAuthCode) and zze, the generic OAuth credential (a provider id, b idToken,
// c accessToken, d a prepared request, e pending token, f secret, g raw nonce).
package com.google.firebase.auth

import com.google.android.gms.internal.firebase_auth_api.zzaev

abstract class AuthCredential(private val providerId: String) {
    open fun getProvider(): String = providerId

    open fun getSignInMethod(): String = providerId
}

class GoogleAuthCredential(@JvmField val a: String?, @JvmField val b: String?) : AuthCredential("google.com")

class FacebookAuthCredential(@JvmField val a: String) : AuthCredential("facebook.com")

class TwitterAuthCredential(@JvmField val a: String, @JvmField val b: String) : AuthCredential("twitter.com")

class GithubAuthCredential(@JvmField val a: String) : AuthCredential("github.com")

class PlayGamesAuthCredential(@JvmField val a: String) : AuthCredential("playgames.google.com")

class zze(
    @JvmField val a: String?,
    @JvmField val b: String?,
    @JvmField val c: String?,
    @JvmField val d: zzaev?,
    @JvmField val e: String?,
    @JvmField val f: String?,
    @JvmField val g: String?,
) : AuthCredential(a ?: "oauth")

/** The email-link credential (email, password, link, id token, linking). */
class EmailAuthCredential(
    @JvmField val email: String,
    @JvmField val password: String?,
    @JvmField val signInLink: String?,
    @JvmField val idToken: String?,
    @JvmField val isForLinking: Boolean,
) : AuthCredential("password") {
    companion object {
        /** Whether [link] is an email sign-in link: an action link whose mode is signIn and that has an oobCode. */
        @JvmStatic
        fun d0(link: String): Boolean {
            val uri = android.net.Uri.parse(link)
            val inner = uri.getQueryParameter("link")?.let { android.net.Uri.parse(it) } ?: uri
            return inner.getQueryParameter("mode") == "signIn" && !inner.getQueryParameter("oobCode").isNullOrEmpty()
        }
    }
}
