package auth

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the device language to each request of the authorized client (Accept-Language, the
 * default locale's BCP 47 tag), so the server answers for the user's language and region. A value
 * the caller already set is kept.
 */
class RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Accept-Language") != null) return chain.proceed(request)
        return chain.proceed(
            request.newBuilder().header("Accept-Language", Locale.getDefault().toLanguageTag()).build()
        )
    }
}
