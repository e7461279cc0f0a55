package setup

import android.app.Application
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.AuthRepository
import app.billing.BillingManager
import app.billing.ConnectivityObserver
import app.billing.CounterManager
import app.splash.SplashViewModel
import messaging.MessagingManager
import notification.NotificationChannelManager
import app.onboarding.OnboardingViewModel
import app.onboarding.SurveyViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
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

            // As app/di/ModuleDefinition.kt builds them (ids 1, 2, 3, 9, 15, 20, 22); that table
            // takes over once its file compiles.
            single { CounterManager }
            single { AuthRepository(get()) }
            single { BillingManager(androidContext(), get(), get()) }
            single { AppRepository() }
            single { ConnectivityObserver(androidContext()) }
            single { get<Retrofit>().create(ApiService::class.java) }
            viewModel { SplashViewModel(get(), get(), androidContext(), get(), get(), get(), get()) }

            // Onboarding, as app/di/KoinDefinition.kt ids 1 and 2 build them; OnboardingViewModel's
            // SavedStateHandle comes from the back stack entry of "walk_though/{service}".
            viewModel { SurveyViewModel(get(), get(), androidContext(), get()) }
            viewModel { OnboardingViewModel(get(), get(), androidContext(), get(), get()) }
        })
    }
}
