package app.auth2

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import retrofit2.Response
import ixvelio.app.remove.network.model.CustomResult

/**
 * To run an api call and catch exceptions, retrying it after a timeout.
 *
 * @param times: how many extra attempts are made after a timeout
 * @param call: the suspend fun to run the api call
 * @return a [CustomResult] of the call
 *  - [CustomResult.Success] for a success 2xx calls,
 *  - [CustomResult.Error] in other cases
 */
suspend inline fun <reified T : Any> retryApiCall(times: Int = 1, call: suspend () -> Response<T>): CustomResult<T> {
    // The range 0..times runs times + 1 attempts. With the default of 1, a timeout gets one retry.
    for (attempt in 0..times) {
        try {
            val result = call()
            val code = result.raw().code
            val isSuccess = result.isSuccessful
            val errorBody = result.errorBody()?.string()
            val message = result.raw().message
            if (isSuccess) {
                val body = result.body()
                return if (body != null) CustomResult.Success(body) else CustomResult.Error(
                    1400, Exception(message), null, null, errorBody
                )
            } else {
                // HTTP errors return 1400, with the real status in serverStatusCode. They are
                // never retried. retryAfter is null when the header is absent or not a number.
                return CustomResult.Error(
                    code = 1400,
                    message = Exception(message),
                    serverStatusCode = code,
                    retryAfter = result.headers()["retry-after"]?.toLongOrNull(),
                    errorBody = errorBody
                )
            }
        } catch (e: SocketTimeoutException) {
            // Only socket timeouts are retried. The last one returns 1500.
            if (attempt == times) {
                kx.c_2.a.f(e)
                return CustomResult.Error(1500, e)
            }
            kx.c_2.a.f(e)
        } catch (e: UnknownHostException) {
            // Unknown host and SSL failures map to 1600, refused connections to 1500, and any
            // other exception to 1400.
            kx.c_2.a.c(e)
            return CustomResult.Error(1600, e)
        } catch (sslHandshakeException: SSLException) {
            kx.c_2.a.c(sslHandshakeException)
            return CustomResult.Error(1600, sslHandshakeException)
        } catch (connectionResetException: ConnectException) {
            kx.c_2.a.c(connectionResetException)
            return CustomResult.Error(1500, connectionResetException)
        } catch (e: Exception) {
            kx.c_2.a.f(e)
            return CustomResult.Error(1400, e)
        }
    }
    // Reached only when times is negative, because every attempt otherwise returns or retries.
    kx.c_2.a.f(Exception("Unable to execute api call"))
    return CustomResult.Error(0, Exception("Unable to execute api call"))
}
