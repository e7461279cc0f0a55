/*
 * Adds headers to outgoing requests before they go out. API requests that lack a bearer or
 * integrity header get one: a new token if the stored expiry is less than a minute away, otherwise
 * the stored token. New tokens are saved to the same preferences that TokenAuthenticator reads.
 * Every request gets a purchase token header. API requests also get a Firebase header when a user
 * is signed in to the named Firebase app.
 */
package app.auth2

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ixvelio.app.remove.network.ApiEndpoint
import ixvelio.app.remove.IxveLioApplication
import ix.getLongPref
import ix.getStringPref
import ix.putLongPref
import ix.putStringPref

class TokenInterceptor(private val tokens: JwtTokenProvider, private val application: Application) : Interceptor {

    /**
     * Matches when the full URL contains the base URL anywhere, comparing case-sensitively.
     */
    val Request.isApiRequest: Boolean
        get() = url.toString().contains(ApiEndpoint.baseUrl(application), false)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        if (request.headers["Authorization"].isNullOrEmpty() && request.isApiRequest) {
            val cal = Calendar.getInstance()
            val now = cal.timeInMillis
            // A refresh happens when expiry minus now is under 60,000 ms. For example, an expiry
            // 30 s away, or one already past, triggers a new token.
            if (IxveLioApplication.instance.getLongPref("ACCESS_TOKEN_EXPIRED_AT") - now < 60 * 1000) {
                // If creation returns null, the original request goes out unchanged, without the
                // integrity, purchase or Firebase headers below.
                val token = tokens.createToken() ?: return chain.proceed(request)
                builder.addHeader("Authorization", "Bearer ${token.tk}")
                IxveLioApplication.instance.putStringPref("ACCESS_TOKEN", token.tk)
                IxveLioApplication.instance.putLongPref("ACCESS_TOKEN_EXPIRED_AT", token.ea)
            } else {
                builder.addHeader("Authorization", "Bearer ${IxveLioApplication.instance.getStringPref("ACCESS_TOKEN") ?: ""}")
            }
        }

        if (request.headers["X-INTEGRITY-TOKEN"].isNullOrEmpty() && request.isApiRequest) {
            val cal = Calendar.getInstance()
            val now = cal.timeInMillis
            if (IxveLioApplication.instance.getLongPref("INTEGRITY_ACCESS_TOKEN_EXPIRED_AT") - now < 60 * 1000) {
                // Unlike the bearer path, a null integrity result does not stop the request. The
                // request goes out without this header.
                runBlocking { fetchTokenFromProvider(tokens) }?.let { token ->
                    builder.addHeader("X-INTEGRITY-TOKEN", "Bearer ${token.tk}")
                    IxveLioApplication.instance.putStringPref("INTEGRITY_ACCESS_TOKEN", token.tk)
                    IxveLioApplication.instance.putLongPref("INTEGRITY_ACCESS_TOKEN_EXPIRED_AT", token.ea)
                }
            } else {
                builder.addHeader("X-INTEGRITY-TOKEN", "Bearer ${IxveLioApplication.instance.getStringPref("INTEGRITY_ACCESS_TOKEN") ?: ""}")
            }
        }

        // This header is added to every request, API or not. A missing preference gives an empty
        // header value.
        val purchaseToken = IxveLioApplication.instance.getStringPref("PURCHASE_TOKEN") ?: ""
        builder.addHeader("X-PURCHASE-TOKEN", "$purchaseToken")

        // Firebase sign-in state decides whether the header is added, but its value comes from the
        // stored preference.
        val firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
        if (firebaseAuth.currentUser != null && request.isApiRequest) {
            val firebaseJwtToken = IxveLioApplication.instance.getStringPref("FIREBASE_JWT_TOKEN") ?: ""
            builder.addHeader("X-FIREBASE-TOKEN", "${firebaseJwtToken}")
        }
        return chain.proceed(builder.build())
    }
}
