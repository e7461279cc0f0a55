package setup

import android.app.Application
import messaging.MessagingManager
import notification.NotificationChannelManager
import app.onboarding.OnboardingViewModel
import app.onboarding.SurveyViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.dsl.viewModel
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
            // Onboarding, as app/di/KoinDefinition.kt ids 1 and 2 build them; OnboardingViewModel's
            // SavedStateHandle comes from the back stack entry of "walk_though/{service}".
            viewModel { SurveyViewModel(get(), get(), androidContext(), get()) }
            viewModel { OnboardingViewModel(get(), get(), androidContext(), get(), get()) }
        })
    }
}
