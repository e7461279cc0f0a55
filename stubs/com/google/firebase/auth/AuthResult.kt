// Stand-in for Firebase Authentication's AuthResult and the error a sign-in with an unknown account ends in
// (FirebaseAuthInvalidUserException). Sign-in is not available here: no result is ever made.
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?

    /** getUser under its R8 name. */
    fun A(): FirebaseUser? = user
}

class FirebaseAuthInvalidUserException(val errorCode: String, message: String) : Exception(message)
