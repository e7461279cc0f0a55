// Stand-in for Firebase's FirebaseException and FirebaseNetworkException (firebase-common, an AAR no registry
// serves as a jar).
package com.google.firebase

open class FirebaseException(message: String) : Exception(message)

open class FirebaseNetworkException(message: String) : FirebaseException(message)
