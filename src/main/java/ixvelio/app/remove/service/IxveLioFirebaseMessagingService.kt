package ixvelio.app.remove.service

import com.google.firebase.messaging.FirebaseMessagingService
import ixvelio.app.remove.IxveLioApplication

/**
 * Receives FCM registration tokens and registers each with the app's server.
 */
class IxveLioFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        IxveLioApplication.instance.registerDeviceToken(token)
    }
}
