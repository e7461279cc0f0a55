// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseAuth. Sign-in is not
// available here, so no user is signed in unless a test sets one; signOut clears it.
package com.google.firebase.auth

import com.google.firebase.FirebaseApp

class FirebaseAuth private constructor(val app: FirebaseApp) {

    /** No user is signed in here; only a test sets one. */
    var currentUser: FirebaseUser? = null
        internal set

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instances = HashMap<String, FirebaseAuth>()

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = synchronized(instances) {
            instances.getOrPut(app.name) { FirebaseAuth(app) }
        }
    }
}
