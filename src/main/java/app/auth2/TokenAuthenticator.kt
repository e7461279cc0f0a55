/*
 * Handles OkHttp authentication challenges by rebuilding the failed request with bearer and
 * integrity headers. It holds a lock the whole time. If the stored tokens already differ from the
 * ones the request sent, it reuses the stored ones. If there was a prior retry, it gives up.
 * Otherwise it refreshes each token whose stored expiry has passed, checking against a synced
 * clock.
 */
package app.auth2

import app.token.AuthToken
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import ixvelio.app.remove.IxveLioApplication
import ix.getLongPref
import ix.getStringPref
import ix.putLongPref
import ix.putStringPref

/**
 * Class responsible to refresh and create access token.
 */
class TokenAuthenticator(private val tokens: JwtTokenProvider) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        synchronized(this) {
            // The Bearer prefix is stripped so the header values compare directly with the raw
            // stored tokens. A missing header compares as empty.
            val originBearerToken = response.request.headers["Authorization"]?.removePrefix("Bearer")?.trim() ?: ""
            val originIntegrityToken = response.request.headers["X-INTEGRITY-TOKEN"]?.removePrefix("Bearer")?.trim() ?: ""
            val accessToken = IxveLioApplication.instance.getStringPref("ACCESS_TOKEN") ?: ""
            val integrityToken = IxveLioApplication.instance.getStringPref("INTEGRITY_ACCESS_TOKEN") ?: ""
            // If either stored token differs from the one sent, the request is retried with both
            // stored values and nothing is fetched.
            if (accessToken != originBearerToken || integrityToken != originIntegrityToken) {
                return response.request.newBuilder().apply {
                    removeHeader("Authorization")
                    addHeader("Authorization", "Bearer $accessToken")
                    removeHeader("X-INTEGRITY-TOKEN")
                    addHeader("X-INTEGRITY-TOKEN", "Bearer $integrityToken")
                }.build()
            }
            // Counts this response plus every earlier one in the chain. For example, a 401 that
            // followed an earlier retry gives 2. Returning null then makes OkHttp give up and
            // return that 401.
            var responseCount = 1
            var priorResponse = response.priorResponse
            while (priorResponse != null) {
                responseCount++
                priorResponse = priorResponse.priorResponse
            }
            if (responseCount > 1) {
                return null
            }
            // Current time from the time source, synced again once before falling back to the device clock
            tokens.timeSource.sync()
            val lastCall = tokens.timeSource.getCurrentNtpTimeMs() ?: run {
                tokens.timeSource.sync()
                tokens.timeSource.getCurrentNtpTimeMs() ?: System.currentTimeMillis()
            }
            var integrityTokenResult: AuthToken? = null
            // Expiry and clock are both in milliseconds. An integrity token is fetched only when
            // its stored expiry is at or before now. A null result leaves the stored pair
            // unchanged.
            if (lastCall >= IxveLioApplication.instance.getLongPref("INTEGRITY_ACCESS_TOKEN_EXPIRED_AT")) {
                // runBlocking holds this OkHttp thread, and the lock, until the fetch finishes.
                integrityTokenResult = runBlocking { fetchTokenFromProvider(tokens) }
                integrityTokenResult?.let {
                    IxveLioApplication.instance.putStringPref("INTEGRITY_ACCESS_TOKEN", it.tk)
                    IxveLioApplication.instance.putLongPref("INTEGRITY_ACCESS_TOKEN_EXPIRED_AT", it.ea)
                }
            }
            var tokenResult: AuthToken? = null
            // The access token is checked separately from the integrity token, so one, both or
            // neither may be refreshed.
            if (lastCall >= IxveLioApplication.instance.getLongPref("ACCESS_TOKEN_EXPIRED_AT")) {
                tokens.createToken()?.let {
                    tokenResult = it
                    IxveLioApplication.instance.putStringPref("ACCESS_TOKEN", it.tk)
                    IxveLioApplication.instance.putLongPref("ACCESS_TOKEN_EXPIRED_AT", it.ea)
                }
            }
            // If nothing was refreshed, the request is sent again with the same headers that just
            // failed.
            if (integrityTokenResult == null && tokenResult == null) {
                return response.request.newBuilder().build()
            }
            // Only the headers of refreshed tokens are replaced. Any header that was not refreshed
            // keeps its value from the failed request.
            return response.request.newBuilder().apply {
                tokenResult?.let {
                    removeHeader("Authorization")
                    addHeader("Authorization", "Bearer ${it.tk}")
                }
                integrityTokenResult?.let {
                    removeHeader("X-INTEGRITY-TOKEN")
                    addHeader("X-INTEGRITY-TOKEN", "Bearer ${it.tk}")
                }
            }.build()
        }
    }
}
