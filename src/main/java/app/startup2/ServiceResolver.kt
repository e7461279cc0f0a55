/*
 * A callable that passes one of five classes, chosen by its constructor index, to
 * d_2.r(application).a and returns that call's result.
 */
package app.startup2

import app.auth2.ApiService
import com.bumptech.glide.d_2
import app.home3.ConfigHolder
import ixvelio.app.remove.IxveLioApplication
import messaging.MessagingManager
import notification.NotificationChannelManager
import rs.a
import tracking.ActivityTracker

class ServiceResolver(
    private val application: IxveLioApplication,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Indexes 0 to 3 select NotificationChannelManager, MessagingManager, ApiService and
        // ConfigHolder in that order; any other index, including a negative one, selects
        // ActivityTracker.
        return when (index) {
            0 -> d_2.r(
                application
            ).a(null, null, NotificationChannelManager::class)
            1 -> d_2.r(
                application
            ).a(null, null, MessagingManager::class)
            2 -> d_2.r(
                application
            ).a(null, null, ApiService::class)
            3 -> d_2.r(
                application
            ).a(null, null, ConfigHolder::class)
            else -> d_2.r(
                application
            ).a(null, null, ActivityTracker::class)
        }
    }

}
