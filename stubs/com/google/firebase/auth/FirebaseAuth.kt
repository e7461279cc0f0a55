// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseAuth. Sign-in is not
// available here, so no user is ever signed in; signOut has nothing to clear but is accepted.
package com.google.firebase.auth

import com.google.firebase.FirebaseApp

class FirebaseAuth private constructor(val app: FirebaseApp) {

    /** No user is ever signed in here. */
    val currentUser: FirebaseUser? get() = null

    fun signOut() {
    }

    companion object {
        private val instances = HashMap<String, FirebaseAuth>()

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = synchronized(instances) {
            instances.getOrPut(app.name) { FirebaseAuth(app) }
        }
    }
}
