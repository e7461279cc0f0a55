package app.auth2

import android.app.Application
import android.provider.Settings
import app.token.AuthToken
import com.lyft.kronos.KronosClock

/**
 * Gets the tokens TokenInterceptor and TokenAuthenticator send: the access token (createToken) and
 * the integrity access token (fetchTokenFromProvider). Times come from [timeSource] (NTP), so a
 * wrong device clock does not skew them.
 */
class JwtTokenProvider(
    val timeSource: KronosClock,
    private val application: Application,
    val integrityTokenProvider: IntegrityTokenProvider,
    val integrityApi: IntegrityApi
) {
    /** Null when the server gives no token or the call fails. */
    fun createToken(): AuthToken? = try {
        integrityApi.createToken(
            Settings.Secure.getString(application.contentResolver, "android_id"),
            application.packageName,
            timeSource.getCurrentNtpTimeMs() ?: System.currentTimeMillis()
        ).execute().body()
    } catch (e: Exception) {
        kx.c_2.a.f(e)
        null
    }
}

/**
 * A Play Integrity token exchanged at the server for its integrity access token. Null when no
 * integrity token can be had (no provider, or the request failed) or the exchange fails.
 */
suspend fun fetchTokenFromProvider(tokens: JwtTokenProvider): AuthToken? {
    val integrityToken = tokens.integrityTokenProvider.fetchIntegrityToken()
    if (integrityToken.isNullOrEmpty()) return null
    return try {
        tokens.integrityApi.verifyIntegrity(integrityToken).body()
    } catch (e: Exception) {
        kx.c_2.a.f(e)
        null
    }
}
