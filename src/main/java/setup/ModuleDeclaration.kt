package setup

import android.app.Application
import messaging.MessagingManager
import notification.NotificationChannelManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module
import tracking.ActivityTracker

/**
 * The app's Koin declaration ([index] numbers it): the Android context, then the app's definitions.
 */
class ModuleDeclaration(private val application: Application, private val index: Int) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(application)
        koinApplication.modules(module {
            single { NotificationChannelManager(androidContext()) }
            single { MessagingManager() }
            single { ActivityTracker() }
        })
    }
}
