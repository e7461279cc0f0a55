// Stand-in for Firebase Authentication's FacebookAuthProvider: the credential of a Facebook access token.
package com.google.firebase.auth

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = FacebookAuthCredential(accessToken)
}
