package http

import android.app.Application
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The app's HTTP stats, made with the application (DI kind 15): logs each call's method, URL,
 * status, time taken and body size, and each call that fails before a response. First in both
 * clients' interceptor lists, so the time covers the others.
 */
class HttpInterceptor(val application: Application) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            val logger = kx.c_2.a
            logger.i(TAG)
            logger.d(e, "%s %s failed after %d ms", request.method, request.url, elapsedMs(start))
            throw e
        }
        val logger = kx.c_2.a
        logger.i(TAG)
        logger.b(
            "%s %s -> %d in %d ms (%d bytes)",
            request.method, request.url, response.code, elapsedMs(start), response.body.contentLength()
        )
        return response
    }

    private fun elapsedMs(start: Long) = (System.nanoTime() - start) / 1_000_000

    private companion object {
        const val TAG = "HttpStats"
    }
}
