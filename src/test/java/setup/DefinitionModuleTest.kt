/*
 * Starts the application under Robolectric and checks what Koin resolves from it: plain types,
 * shared singletons, workers built from parameters, two named OkHttp clients and the Kronos clock.
 * setUp takes the test server and registers the "sign_in_firebase" FirebaseApp only when no app of
 * that name exists yet. The single test runs four private checks against the same started
 * GlobalContext and the same server. tearDown ends the start afterwards.
 */
package setup

import ads.AdLoader
import ads.AdLoaderConfig
import ads.AdManager
import ads.InterstitialAds
import androidx.work.Data
import androidx.work.WorkerParameters
import app.auth2.IntegrityApi
import app.auth2.IntegrityTokenProvider
import app.billing.AppRepository
import app.billing.AuthRepository
import app.billing.PremiumScreenMode
import app.billing.ProductDataSource
import auth.AuthTokenStore
import config.ServiceConfig2
import history.HistoryRepository
import ixvelio.app.remove.repository.room.IxveLioDatabase
import profile.ProfileRepository
import app.auth2.JwtTokenProvider
import app.auth2.TokenAuthenticator
import app.auth2.TokenInterceptor
import app.home3.ConfigHolder
import app.remove.handlers.ConsentController
import app.remove.handlers.ConsentManager
import auth.RequestInterceptor
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.Gson
import com.lyft.kronos.DefaultParam
import com.lyft.kronos.KronosClock
import headers.UserAgentInterceptor
import helpers.ContextHelper
import http.HttpInterceptor
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.NtpHosts
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker
import ixvelio.app.remove.server.StandInServer
import ixvelio.app.remove.service.IxveLioFirebaseMessagingService
import java.io.File
import java.util.UUID
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import passport.TemplateRepository
import restyle.AssetSelection
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Every kind of DefinitionDispatcher answers through Koin once the application has started. */
@RunWith(RobolectricTestRunner::class)
class DefinitionModuleTest {
    /**
     * Requests from clientsCarryTheirInterceptors go to this server's baseUrl, and the test reads
     * them back from its received list.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppTestSupport.server
        val app = RuntimeEnvironment.getApplication() as IxveLioApplication
        // runCatching turns the failed lookup of an absent app into isFailure, so the named app is
        // initialized only once in the process.
        if (runCatching { FirebaseApp.getInstance("sign_in_firebase") }.isFailure) {
            FirebaseApp.initializeApp(app, FirebaseOptions("app-id", "api-key", null, null, null, null, "project"), "sign_in_firebase")
        }
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    /** One test: the application (and so Koin) starts once per class here. */
    @Test
    fun dispatcherKindsThroughKoin() {
        everyKindResolves()
        clientsCarryTheirInterceptors()
        noNtpServerInTests()
        moduleDefinitionTypesResolve()
    }

    /** app/di/ModuleDefinition's indexes answer through Koin too, each dependency the shared single. */
    private fun moduleDefinitionTypesResolve() {
        val koin = GlobalContext.get()
        listOf(
            IxveLioDatabase::class, AuthRepository::class, ServiceConfig2::class, ProductDataSource::class,
            ProfileRepository::class, HistoryRepository::class, IntegrityApi::class,
        ).forEach { type -> assertNotNull(type.simpleName, koin.get<Any>(type)) }
        // assertSame checks identity, not equality: PremiumScreenMode must hold the very
        // AppRepository that Koin hands out on its own.
        assertSame(koin.get<AppRepository>(), koin.get<PremiumScreenMode>().appRepository)
        assertSame(koin.get<AuthTokenStore>(), koin.get<AuthRepository>().tokenStore)
    }

    private fun everyKindResolves() {
        val koin = GlobalContext.get()
        // Each type is looked up by its KClass alone, with no qualifier.
        listOf(
            AdLoader::class, AdLoaderConfig::class, AdManager::class, InterstitialAds::class, ContextHelper::class,
            ConfigHolder::class, ConsentManager::class, ConsentController::class, IxveLioFirebaseMessagingService::class,
            AssetSelection::class, TokenAuthenticator::class, RequestInterceptor::class, UserAgentInterceptor::class,
            HttpInterceptor::class, IntegrityTokenProvider::class, a9.q_2::class, File::class, Cache::class,
            HttpLoggingInterceptor::class, JwtTokenProvider::class, TokenInterceptor::class, Gson::class,
            GsonConverterFactory::class, Retrofit::class, KronosClock::class, TemplateRepository::class,
        ).forEach { type -> assertNotNull(type.simpleName, koin.get<Any>(type)) }
        // ConfigHolder and JwtTokenProvider must share the one KronosClock, so config time and
        // token time come from the same clock.
        assertSame(koin.get<KronosClock>(), koin.get<ConfigHolder>().config)
        assertSame(koin.get<KronosClock>(), koin.get<JwtTokenProvider>().timeSource)

        // parametersOf hands these WorkerParameters to the worker's definition, and input data
        // with task_id "t1" shows that they arrived.
        val params = WorkerParameters(UUID.randomUUID(), Data(mapOf("task_id" to "t1")))
        val worker = koin.get<EnhanceVideoUploadWorker> { parametersOf(params) }
        assertEquals("t1", worker.inputData.getString("task_id"))
        // Two lookups with the same parameters give different objects, so each request for the
        // worker builds a new one.
        assertNotSame(worker, koin.get<EnhanceVideoUploadWorker> { parametersOf(params) })
        assertNotNull(koin.get<EnhanceVideoClearWorker> { parametersOf(params) })
    }

    private fun clientsCarryTheirInterceptors() {
        val koin = GlobalContext.get()
        // The "auth" and "noAuth" qualifiers pick two separate clients.
        val auth = koin.get<OkHttpClient>(named("auth"))
        val noAuth = koin.get<OkHttpClient>(named("noAuth"))
        assertNotSame(auth, noAuth)
        // OkHttp runs application interceptors in list order, so the order is checked as well as
        // the members: HttpInterceptor runs first and UserAgentInterceptor runs last.
        assertEquals(
            listOf(HttpInterceptor::class, TokenInterceptor::class, RequestInterceptor::class, UserAgentInterceptor::class),
            auth.interceptors.map { it::class }
        )
        // OkHttp asks the authenticator when a response comes back 401.
        assertTrue(auth.authenticator is TokenAuthenticator)
        assertEquals(listOf(HttpInterceptor::class, UserAgentInterceptor::class), noAuth.interceptors.map { it::class })
        // Both the HTTP cache and Retrofit's call factory must be the auth client's own instances,
        // so Retrofit calls go through the authorized chain.
        assertSame(koin.get<Cache>(), auth.cache)
        assertSame(auth, koin.get<Retrofit>().callFactory())
        assertEquals(15_000, auth.connectTimeoutMillis)

        // The User-Agent names the app, its version and the OS; the authorized client adds the language.
        noAuth.newCall(Request.Builder().url(server.baseUrl + "plain").build()).execute().close()
        auth.newCall(Request.Builder().url(server.baseUrl + "authorized").build()).execute().close()
        // last picks the latest request with each path, so earlier traffic to the server does not
        // matter. It throws if no such request arrived.
        val plain = server.received().last { it.path == "plain" }
        val authorized = server.received().last { it.path == "authorized" }
        // The User-Agent value is the failure message, so a mismatch prints what was sent.
        assertTrue(plain.headers["user-agent"]!!, plain.headers["user-agent"]!!.contains("(Android "))
        assertEquals(null, plain.headers["accept-language"])
        // The expected value is the default locale's language tag, for example "en-US".
        assertEquals(java.util.Locale.getDefault().toLanguageTag(), authorized.headers["accept-language"])
    }

    private fun noNtpServerInTests() {
        // Kronos's default host list maps to no hosts here.
        assertEquals(emptyList<String>(), NtpHosts.of(DefaultParam.NTP_HOSTS))
        // With no server, a sync fails at once and the clock keeps the device time.
        val clock = GlobalContext.get().get<KronosClock>()
        assertEquals(false, clock.sync())
        assertEquals(null, clock.getCurrentNtpTimeMs())
    }
}
