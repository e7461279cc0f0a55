// Stand-in for Firebase Authentication's EmailAuthProvider: the email-link credential of an address.
package com.google.firebase.auth

object EmailAuthProvider {
    @JvmStatic
    fun getCredentialWithLink(email: String, emailLink: String): AuthCredential =
        EmailAuthCredential(email, null, emailLink, null, false)
}
