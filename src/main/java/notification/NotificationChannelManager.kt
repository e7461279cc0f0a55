/*
 * Registers notification channels with the system.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/**
 * Creates the app's notification channels.
 */
class NotificationChannelManager(val context: Context) {
    /**
     * Creating a channel whose id already exists does not reset the user's settings; the system
     * only updates its name and description.
     */
    fun createChannel(id: String, name: String, description: String?, importance: Int) {
        val channel = NotificationChannel(id, name, importance)
        channel.description = description
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
    }
}
