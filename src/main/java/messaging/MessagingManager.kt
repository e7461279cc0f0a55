package messaging

import com.google.firebase.messaging.FirebaseMessaging
import ixvelio.app.remove.IxveLioApplication

/**
 * The app's messaging: [messaging] loads the device's messaging token and registers the device
 * with it, or with an empty token when there is none.
 */
class MessagingManager(application: IxveLioApplication) {
    val messaging = TokenLoader(application)

    class TokenLoader(private val application: IxveLioApplication) {
        fun loadInt() {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) application.registerDeviceToken(task.result)
                else IxveLioApplication.registerEmptyToken(application)
            }
        }
    }
}
