// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served as a jar): the
// Service that FCM hands new registration tokens to. There is no push service here, so nothing
// calls onNewToken unless a run or test does.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    /** FCM binds to nothing: it starts the service with intents. */
    override fun onBind(intent: Intent?): IBinder? = null

    /** A new registration token for this app instance. */
    open fun onNewToken(token: String) {}
}
