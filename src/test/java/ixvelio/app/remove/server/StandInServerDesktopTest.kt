package ixvelio.app.remove.server

import app.auth2.ApiService
import app.auth2.IntegrityApi
import ixvelio.app.remove.network.CustomResultCallAdapterFactory
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EnhanceVideoTaskResponse
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** ApiService and IntegrityApi through Retrofit/OkHttp against the loopback stand-in server. */
class StandInServerDesktopTest {
    private var now = 1_000_000L
    private lateinit var server: StandInServer
    private lateinit var retrofit: Retrofit

    @Before
    fun start() {
        server = StandInServer.start { now }
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Accept-Language", "de-AT,de;q=0.9").build()) }
            .build()
        retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(server.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CustomResultCallAdapterFactory())
            .build()
    }

    @After
    fun stop() = server.close()

    @Test
    fun countryComesFromTheRequestLanguage() = runBlocking {
        val result = retrofit.create(ApiService::class.java).getIpInfo()
        assertEquals("AT", (result as CustomResult.Success).data.country)
    }

    @Test
    fun registrationIsKeptAndEchoed() = runBlocking {
        val api = retrofit.create(ApiService::class.java)
        val result = api.registerDeviceToken("a1b2", "", "99702", "ads", "15", "7.4.0", "Pixel", "AT", "tok", true)
        assertTrue(result is CustomResult.Success)
        val registered = server.registrations().single()
        assertEquals("a1b2", registered["device_id"])
        assertEquals("AT", registered["country_code"])
        assertEquals("true", registered["is_play_store"])
        // Without a device id the server refuses, and the app sees a 1400 error with the status.
        val refused = api.registerDeviceToken(null, "", "99702", "ads", "15", "7.4.0", "Pixel", "AT", "", false)
        assertEquals(422, (refused as CustomResult.Error).serverStatusCode)
        assertEquals(1400, refused.errorCode)
    }

    @Test
    fun videoTaskProgressFollowsTime() = runBlocking {
        val api = retrofit.create(ApiService::class.java)
        val created = (api.createVideoTask("hd", "t1") as CustomResult.Success<EnhanceVideoTaskResponse>).data
        assertEquals("t1", created.taskId)
        assertEquals(0, created.progress)
        now += 5_000
        val half = (api.getTaskStatus("t1") as CustomResult.Success<EnhanceVideoTaskResponse>).data
        assertEquals(50, half.progress)
        assertEquals(null, half.downloadUrl)
        now += 5_000
        val done = (api.getVideoTask("t1") as CustomResult.Success<EnhanceVideoTaskResponse>).data
        assertEquals("completed", done.status)
        assertTrue(done.downloadUrl!!.startsWith(server.baseUrl))
    }

    @Test
    fun tokensExpireAnHourAfterIssue() {
        val token = retrofit.create(IntegrityApi::class.java).createToken("a1b2", "ixvelio.app.remove", now).execute().body()!!
        assertEquals(now + 3_600_000L, token.ea)
        assertTrue(token.tk.isNotEmpty())
    }

    @Test
    fun unreachableServerIsANoConnectionOrRefusedError() = runBlocking {
        val port = server.baseUrl.substringAfterLast(':').trimEnd('/')
        server.close()
        val api = retrofit.newBuilder().baseUrl("http://localhost:$port/").build().create(ApiService::class.java)
        val result = api.getIpInfo() as CustomResult.Error
        assertEquals(1500, result.errorCode)
    }
}
