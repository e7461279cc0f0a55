/*
 * Builds the app's dependencies, one branch per kind code, from a single function-shaped class
 * that an injection container can call. Each branch casts the first argument to InjectionScope,
 * pulls what it needs from that scope by class, and constructs a new object; the second argument
 * is ignored. The branches depend on each other through the scope: the cache directory (20) feeds
 * the HTTP cache (21), which the two OkHttp clients (17, 18) use, and a client resolved under an
 * "auth" qualifier plus the JSON converter (26, built on the Gson from 25) feed Retrofit (27). Ads
 * objects depend on ConsentManager (6), and the token classes rely on the clock (28) and the
 * integrity provider (16).
 */
package app.remove.handlers

import ads.AdLoader
import ads.AdLoaderConfig
import ads.AdManager
import ads.InterstitialAds
import android.content.Context
import androidx.work.WorkerParameters
import app.auth2.ApiService
import app.auth2.IntegrityApi
import app.auth2.IntegrityTokenProvider
import app.auth2.JwtTokenProvider
import auth.RequestInterceptor
import app.auth2.TokenAuthenticator
import app.auth2.TokenInterceptor
import billing.AnalyticsTracker
import app.billing.AppRepository
import app.billing.CounterManager
import billing.UserSessionRepository
import com.lyft.kronos.KronosClock as NetworkClock
import retrofit2.converter.gson.GsonConverterFactory as JsonConverterFactory
import headers.UserAgentInterceptor
import helpers.ContextHelper
import app.home3.ConfigHolder
import okhttp3.Cache as HttpCache
import okhttp3.OkHttpClient as HttpClient
import okhttp3.OkHttpClient.Builder as HttpClientBuilder
import http.HttpInterceptor
import injection.InjectionScope
import injection.resolve
import app.instrument.InstrumentUtils
import com.google.gson.internal.Excluder as FieldExclusion
import a9.q_2 as PhotoLoader
import a9.h_2 as PhotoLoaderBuilder
import retrofit2.Retrofit
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import com.google.gson.Gson as JsonMapper
import com.google.gson.GsonBuilder
import ixvelio.app.remove.network.ApiEndpoint
import ixvelio.app.remove.network.CustomResultCallAdapterFactory
import network.NetworkEventListener
import com.lyft.kronos.AndroidClockFactory
import ixvelio.app.remove.network.NtpHosts
import com.lyft.kronos.DefaultParam as NtpDefaults
import options.LoaderOptions
import coil.request.CachePolicy as CacheMode
import coil.request.DefaultRequestOptions as RequestDefaults
import restyle.AssetSelection
import passport.TemplateRepository
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker
import ixvelio.app.remove.service.IxveLioFirebaseMessagingService

/**
 * kind is fixed at construction, so one instance always takes the same branch of invoke.
 */
class DefinitionDispatcher(val kind: Int) : (Any, Any) -> Any {

    /**
     * p0 must be an InjectionScope or the cast throws ClassCastException; p1 is never read.
     */
    override fun invoke(p0: Any, p1: Any): Any {
        return when (kind) {
            0 -> {
                val scope = p0 as InjectionScope
                val context = InstrumentUtils.resolveContext(scope)
                AdLoader(context)
            }
            1 -> {
                val scope = p0 as InjectionScope
                val context = InstrumentUtils.resolveContext(scope)
                val consentManager = scope.resolve(null, null, ConsentManager::class) as ConsentManager
                AdLoaderConfig(context, consentManager)
            }
            2 -> {
                val scope = p0 as InjectionScope
                val context = InstrumentUtils.resolveContext(scope)
                val consentManager = scope.resolve(null, null, ConsentManager::class) as ConsentManager
                val adLoaderConfig = scope.resolve(null, null, AdLoader::class) as AdLoader
                val fbInHouseInterstitialAds = scope.resolve(null, null, InterstitialAds::class) as InterstitialAds
                val adLoaderRewarded = scope.resolve(null, null, AdLoaderConfig::class) as AdLoaderConfig
                // Arguments go in the order context, ConsentManager, AdLoader, InterstitialAds,
                // AdLoaderConfig; the local variable names do not match the types they hold.
                AdManager(context, consentManager, adLoaderConfig, fbInHouseInterstitialAds, adLoaderRewarded)
            }
            3 -> {
                val scope = p0 as InjectionScope
                val context = InstrumentUtils.resolveContext(scope)
                val consentManager = scope.resolve(null, null, ConsentManager::class) as ConsentManager
                InterstitialAds(context, consentManager)
            }
            4 -> {
                val scope = p0 as InjectionScope
                val context = InstrumentUtils.resolveContext(scope)
                ContextHelper(context)
            }
            5 -> {
                val scope = p0 as InjectionScope
                // The clock is the one built by kind 28.
                val client = scope.resolve(null, null, NetworkClock::class) as NetworkClock
                ConfigHolder(client)
            }
            6 -> {
                val scope = p0 as InjectionScope
                // Kinds 1, 2, 3 and 7 resolve this ConsentManager from the scope.
                ConsentManager(InstrumentUtils.resolveContext(scope))
            }
            7 -> {
                val scope = p0 as InjectionScope
                val context = InstrumentUtils.resolveContext(scope)
                val consentManager = scope.resolve(null, null, ConsentManager::class) as ConsentManager
                ConsentController(context, consentManager)
            }
            8 -> {
                val scope = p0 as InjectionScope
                IxveLioFirebaseMessagingService()
            }
            9 -> {
                val scope = p0 as InjectionScope
                val context = InstrumentUtils.resolveContext(scope)
                // The scope must be able to resolve WorkerParameters here, as it must in kind 10.
                val params = scope.resolve(null, null, WorkerParameters::class) as WorkerParameters
                EnhanceVideoUploadWorker(context, params)
            }
            10 -> {
                val scope = p0 as InjectionScope
                val context = InstrumentUtils.resolveContext(scope)
                val params = scope.resolve(null, null, WorkerParameters::class) as WorkerParameters
                EnhanceVideoClearWorker(context, params)
            }
            11 -> {
                val scope = p0 as InjectionScope
                val context = InstrumentUtils.resolveContext(scope)
                // The PhotoLoader is the one built by kind 19.
                val imageLoader = scope.resolve(null, null, PhotoLoader::class) as PhotoLoader
                val simpleApi = scope.resolve(null, null, ApiService::class) as ApiService
                val analyticsTracker = scope.resolve(null, null, AnalyticsTracker::class) as AnalyticsTracker
                val appRepository = scope.resolve(null, null, AppRepository::class) as AppRepository
                val userSessionRepository = scope.resolve(null, null, UserSessionRepository::class) as UserSessionRepository
                AssetSelection(context, imageLoader, simpleApi, analyticsTracker, appRepository, userSessionRepository)
            }
            12 -> {
                val scope = p0 as InjectionScope
                // Uses the JwtTokenProvider built by kind 23.
                TokenAuthenticator(scope.resolve(null, null, JwtTokenProvider::class) as JwtTokenProvider)
            }
            13 -> {
                val scope = p0 as InjectionScope
                RequestInterceptor()
            }
            14 -> {
                val scope = p0 as InjectionScope
                InstrumentUtils.resolveApplication(scope)
                UserAgentInterceptor()
            }
            15 -> {
                val scope = p0 as InjectionScope
                val app = InstrumentUtils.resolveApplication(scope)
                HttpInterceptor(app)
            }
            16 -> {
                val scope = p0 as InjectionScope
                val context = InstrumentUtils.resolveContext(scope)
                IntegrityTokenProvider(context)
            }
            17 -> {
                val scope = p0 as InjectionScope
                val cache = scope.resolve(null, null, HttpCache::class) as HttpCache
                val httpLoggingInterceptor = scope.resolve(null, null, LoggingInterceptor::class) as LoggingInterceptor
                val interceptor = scope.resolve(null, null, TokenInterceptor::class) as TokenInterceptor
                val authenticator = scope.resolve(null, null, TokenAuthenticator::class) as TokenAuthenticator
                val statsListener = scope.resolve(null, null, HttpInterceptor::class) as HttpInterceptor
                val eventListener = scope.resolve(null, null, RequestInterceptor::class) as RequestInterceptor
                val ua = scope.resolve(null, null, UserAgentInterceptor::class) as UserAgentInterceptor

                // OkHttp runs application interceptors in the order they are added:
                // HttpInterceptor, then TokenInterceptor, RequestInterceptor and
                // UserAgentInterceptor. The logging interceptor is a network interceptor, so it
                // sees the request after all of them, and the authenticator is only consulted when
                // a response comes back with status 401.
                val builder = HttpClientBuilder()
                builder.cache(cache)
                builder.networkInterceptors().add(httpLoggingInterceptor)
                builder.addInterceptor(statsListener)
                builder.addInterceptor(interceptor)
                builder.addInterceptor(eventListener)
                builder.addInterceptor(ua)
                builder.authenticator(authenticator)

                // Connect, read and write timeouts all use requestTimeoutInSecond. The config is
                // read once per timeout, and a null value gives 15 seconds for each.
                val timeout = CounterManager.config().requestTimeoutInSecond ?: 15L
                builder.connectTimeout(timeout, TimeUnit.SECONDS)
                builder.readTimeout(CounterManager.config().requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
                builder.writeTimeout(CounterManager.config().requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)

                // A new NetworkEventListener is attached each time this branch runs.
                val networkListener = NetworkEventListener()
                builder.eventListener(networkListener)
                builder.build()
            }
            18 -> {
                val scope = p0 as InjectionScope
                val cache = scope.resolve(null, null, HttpCache::class) as HttpCache
                val httpLoggingInterceptor = scope.resolve(null, null, LoggingInterceptor::class) as LoggingInterceptor
                val statsListener = scope.resolve(null, null, HttpInterceptor::class) as HttpInterceptor
                val ua = scope.resolve(null, null, UserAgentInterceptor::class) as UserAgentInterceptor

                // A second client with the same cache, logging and HttpInterceptor, but without
                // TokenInterceptor, RequestInterceptor, the authenticator or an event listener.
                val builder = HttpClientBuilder()
                builder.cache(cache)
                builder.networkInterceptors().add(httpLoggingInterceptor)
                builder.addInterceptor(statsListener)
                builder.addInterceptor(ua)

                // The same timeout rule as kind 17: requestTimeoutInSecond for all three timeouts,
                // or 15 seconds when it is null.
                val timeout = CounterManager.config().requestTimeoutInSecond ?: 15L
                builder.connectTimeout(timeout, TimeUnit.SECONDS)
                builder.readTimeout(CounterManager.config().requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
                builder.writeTimeout(CounterManager.config().requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)

                builder.build()
            }
            19 -> {
                val scope = p0 as InjectionScope
                val context = InstrumentUtils.resolveApplication(scope)
                val b = PhotoLoaderBuilder(context)
                // Copy the default request options with the disk cache enabled.
                b.defaults = (b.defaults as RequestDefaults).copy(diskCachePolicy = CacheMode.ENABLED)
                val config = b.options as LoaderOptions
                // The options are rebuilt positionally with the third argument forced to false and
                // the other four copied, so a change to the LoaderOptions constructor means this
                // call must change too.
                b.options = LoaderOptions(
                    config.addLastModified,
                    config.networkObserverEnabled,
                    false,
                    config.maxParallelism,
                    config.orientationPolicy
                )
                b.b()
            }
            20 -> {
                val scope = p0 as InjectionScope
                val cacheDir = InstrumentUtils.resolveContext(scope).cacheDir
                // mkdir returns false when the directory already exists; that result is ignored,
                // and apply returns the File, which kind 21 resolves as File::class.
                File(cacheDir, "HttpCache").apply { mkdir() }
            }
            21 -> {
                val scope = p0 as InjectionScope
                // The maximum cache size is given in bytes: 10,000,000 bytes, about 9.5 MiB.
                HttpCache(scope.resolve(null, null, File::class) as File, 10000000L)
            }
            22 -> {
                val scope = p0 as InjectionScope
                // HttpLoggingInterceptor starts at level NONE, so it logs nothing unless its level
                // is changed.
                LoggingInterceptor()
            }
            23 -> {
                val scope = p0 as InjectionScope
                // Needs the clock from kind 28, the application, the IntegrityTokenProvider from
                // kind 16 and an IntegrityApi from the scope.
                JwtTokenProvider(
                    scope.resolve(null, null, NetworkClock::class) as NetworkClock,
                    InstrumentUtils.resolveApplication(scope),
                    scope.resolve(null, null, IntegrityTokenProvider::class) as IntegrityTokenProvider,
                    scope.resolve(null, null, IntegrityApi::class) as IntegrityApi
                )
            }
            24 -> {
                val scope = p0 as InjectionScope
                TokenInterceptor(
                    scope.resolve(null, null, JwtTokenProvider::class) as JwtTokenProvider,
                    InstrumentUtils.resolveApplication(scope)
                )
            }
            25 -> {
                val scope = p0 as InjectionScope
                val excluder = FieldExclusion.DEFAULT
                val typeAdapters = HashMap<Any, Any>()
                val factories = ArrayList<Any>()
                val hierarchyFactories = ArrayList<Any>()
                // Registered factories come first in reverse order, followed by the reversed hierarchy factories.
                val allFactories = ArrayList<Any>(hierarchyFactories.size + factories.size + 3)
                allFactories.addAll(factories)
                Collections.reverse(allFactories)
                val reversedHierarchy = ArrayList<Any>(hierarchyFactories)
                Collections.reverse(reversedHierarchy)
                allFactories.addAll(reversedHierarchy)
                // The mapper returned is a default Gson, which leaves out null fields and escapes
                // HTML characters.
                GsonBuilder().create()
            }
            26 -> {
                val scope = p0 as InjectionScope
                // Wraps the Gson built by kind 25, so both sides of the API share its settings.
                JsonConverterFactory.create(scope.resolve(null, null, JsonMapper::class) as JsonMapper)
            }
            27 -> {
                val scope = p0 as InjectionScope
                val context = InstrumentUtils.resolveApplication(scope)
                // This is the only lookup in this class that passes a qualifier, so a client must
                // be registered under the qualifier built from "auth" or this resolve cannot find
                // one.
                val httpClient = scope.resolve(null, com.facebook.appevents.i_2.t("auth"), HttpClient::class) as HttpClient
                val converter = scope.resolve(null, null, JsonConverterFactory::class) as JsonConverterFactory

                // Retrofit's builder throws IllegalArgumentException if the base URL does not end
                // in "/".
                Retrofit.Builder().apply {
                    client(httpClient)
                    // The base URL comes from a string resource (or the ixvelio.base_endpoint setting).
                    baseUrl(ApiEndpoint.baseUrl(context))
                    addConverterFactory(converter)
                    // ApiService functions that return CustomResult need this adapter.
                    addCallAdapterFactory(CustomResultCallAdapterFactory())
                }.build()
            }
            28 -> {
                val scope = p0 as InjectionScope
                val context = InstrumentUtils.resolveApplication(scope)
                val servers = NtpHosts.of(NtpDefaults.NTP_HOSTS)
                // Each constant lands in the createKronosClock parameter it is named after; the
                // local names retries, retryDelay and requestDelay do not describe the values they
                // hold.
                val timeout = NtpDefaults.TIMEOUT_MS
                val retries = NtpDefaults.MIN_WAIT_TIME_BETWEEN_SYNC_MS
                val retryDelay = NtpDefaults.CACHE_EXPIRATION_MS
                val requestDelay = NtpDefaults.MAX_NTP_RESPONSE_TIME_MS
                // kronos-android's factory builds the clock from these parts: one AndroidSystemClock
                // shared by the SNTP client, the SNTP service, the response cache and the clock; the
                // response cache in the "com.lyft.kronos.shared_preferences" preferences file; a DNS
                // resolver and a datagram factory for the client; no sync listener. Nothing syncs
                // until the clock is asked for the time or told to sync.
                AndroidClockFactory.createKronosClock(context, null, servers, timeout, retries, retryDelay, requestDelay)
            }
            else -> {
                // Any kind outside 0 to 28, negatives included, builds a TemplateRepository.
                val scope = p0 as InjectionScope
                val simpleApi = scope.resolve(null, null, ApiService::class) as ApiService
                TemplateRepository(simpleApi)
            }
        }
    }
}
