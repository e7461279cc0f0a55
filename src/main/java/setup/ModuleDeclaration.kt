package setup

import android.app.Application
import ads.AdLoader
import ads.AdLoaderConfig
import ads.AdManager
import ads.InterstitialAds
import app.auth2.ApiService
import app.auth2.IntegrityApi
import app.auth2.IntegrityTokenProvider
import app.auth2.JwtTokenProvider
import app.auth2.TokenAuthenticator
import app.auth2.TokenInterceptor
import app.home3.ConfigHolder
import app.remove.handlers.ConsentManager
import auth.RequestInterceptor
import com.google.gson.GsonBuilder
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.DefaultParam
import headers.UserAgentInterceptor
import http.HttpInterceptor
import ixvelio.app.remove.network.ApiEndpoint
import ixvelio.app.remove.network.CustomResultCallAdapterFactory
import ixvelio.app.remove.network.NtpHosts
import network.NetworkEventListener
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import app.billing.AppRepository
import app.billing.AuthRepository
import app.billing.BillingManager
import app.billing.ConnectivityObserver
import app.billing.CounterManager
import app.home.PremiumViewModel
import app.home3.HomeViewModel
import app.splash.SplashViewModel
import ixvelio.app.remove.IxveLioApplication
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
            single { MessagingManager(androidApplication() as IxveLioApplication) }
            single { ActivityTracker() }

            // As app/di/ModuleDefinition.kt builds them (ids 1, 2, 3, 9, 15, 20, 22); that table
            // takes over once its file compiles.
            single { CounterManager }
            single { AuthRepository(get()) }
            single { BillingManager(androidContext(), get(), get()) }
            single { AppRepository() }
            single { ConnectivityObserver(androidContext()) }
            single { get<Retrofit>().create(ApiService::class.java) }
            single {
                Retrofit.Builder().client(get<OkHttpClient>(named("noAuth"))).baseUrl(ApiEndpoint.baseUrl(androidContext()))
                    .addConverterFactory(get<GsonConverterFactory>()).build().create(IntegrityApi::class.java)
            }
            viewModel { SplashViewModel(get(), get(), androidContext(), get(), get(), get(), get()) }

            // Onboarding, as app/di/KoinDefinition.kt ids 1 and 2 build them; OnboardingViewModel's
            // SavedStateHandle comes from the back stack entry of "walk_though/{service}".
            viewModel { SurveyViewModel(get(), get(), androidContext(), get()) }
            viewModel { OnboardingViewModel(get(), get(), androidContext(), get(), get()) }

            // Home, as app/di/KoinDefinitionDispatcher.kt index 18 builds it: its sixth argument (the
            // dispatcher's SubscriptionRepository) is the BillingManager, the seventh the AdManager.
            viewModel { HomeViewModel(get(), get(), get(), androidContext(), get(), get(), get()) }
            // BaseActivity's own view model (its ActivityInitializer kind 1), as index 6 builds it.
            viewModel { PremiumViewModel(get(), get(), androidContext(), get()) }
        }, module {
            // What app/remove/handlers/DefinitionDispatcher.kt builds for the start and the splash
            // (kinds 0-3, 5, 6, 12-18, 20-28), the same way; that table takes over once its file,
            // which waits for the enhance-video workers, compiles.
            single { AdLoader(androidContext()) }
            single { AdLoaderConfig(androidContext(), get()) }
            single { AdManager(androidContext(), get(), get(), get(), get()) }
            single { InterstitialAds(androidContext(), get()) }
            single { ConfigHolder(get()) }
            single { ConsentManager(androidContext()) }
            single { TokenAuthenticator(get()) }
            single { RequestInterceptor() }
            single { UserAgentInterceptor() }
            single { HttpInterceptor(androidApplication()) }
            single { IntegrityTokenProvider(androidContext()) }
            single(named("auth")) { client(authorized = true) }
            single(named("noAuth")) { client(authorized = false) }
            single { File(androidContext().cacheDir, "HttpCache").apply { mkdir() } }
            single { Cache(get<File>(), 10000000L) }
            single { HttpLoggingInterceptor() }
            single { JwtTokenProvider(get(), androidApplication(), get(), get()) }
            single { TokenInterceptor(get(), androidApplication()) }
            single { GsonBuilder().create() }
            single { GsonConverterFactory.create(get()) }
            single {
                Retrofit.Builder().client(get<OkHttpClient>(named("auth"))).baseUrl(ApiEndpoint.baseUrl(androidApplication()))
                    .addConverterFactory(get<GsonConverterFactory>()).addCallAdapterFactory(CustomResultCallAdapterFactory()).build()
            }
            single {
                AndroidClockFactory.createKronosClock(androidApplication(), null, NtpHosts.of(DefaultParam.NTP_HOSTS),
                    DefaultParam.TIMEOUT_MS, DefaultParam.MIN_WAIT_TIME_BETWEEN_SYNC_MS, DefaultParam.CACHE_EXPIRATION_MS,
                    DefaultParam.MAX_NTP_RESPONSE_TIME_MS)
            }
        })
    }

    /** Kind 17 (with the token interceptor and authenticator) and kind 18 (without them). */
    private fun org.koin.core.scope.Scope.client(authorized: Boolean): OkHttpClient {
        val timeout = CounterManager.config().requestTimeoutInSecond ?: 15L
        val builder = OkHttpClient.Builder().cache(get<Cache>())
        builder.networkInterceptors().add(get<HttpLoggingInterceptor>())
        builder.addInterceptor(get<HttpInterceptor>())
        if (authorized) builder.addInterceptor(get<TokenInterceptor>()).addInterceptor(get<RequestInterceptor>())
        builder.addInterceptor(get<UserAgentInterceptor>())
        if (authorized) builder.authenticator(get<TokenAuthenticator>()).eventListener(NetworkEventListener())
        return builder.connectTimeout(timeout, TimeUnit.SECONDS).readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS).build()
    }
}
