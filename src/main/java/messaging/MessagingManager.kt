package messaging

import com.google.firebase.messaging.FirebaseMessaging

/**
 * Holds the app's Firebase Messaging client.
 */
class MessagingManager {
    val messaging: FirebaseMessaging = FirebaseMessaging.getInstance()
}
