// Stand-in for Firebase Cloud Messaging (not served as a jar). There is no push service here: no
// token can be had, and the request for one fails the way the Play services client reports it.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseMessaging private constructor() {
    val token: Task<String> get() = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
