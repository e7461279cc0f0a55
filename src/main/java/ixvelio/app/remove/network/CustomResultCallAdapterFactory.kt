/*
 * get claims only return types of the form Call<CustomResult<X>>, and its ResultAdapter reports X
 * as the response type, so Retrofit's converter parses the body as X. adapt wraps the real call in
 * a ResultCall, which forwards to it and turns every outcome into a CustomResult through toResult
 * or toError. enqueue always answers through onResponse with a successful Response that carries
 * either Success or Error, while the other Call methods just pass through to the wrapped call.
 */
package ixvelio.app.remove.network

import ixvelio.app.remove.network.model.CustomResult
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets ApiService functions return [CustomResult] directly: the call's outcome is sorted into the
 * same codes as app.auth2.retryApiCall (1400 HTTP error or empty body, 1500 timeout or refused
 * connection, 1600 unknown host or TLS failure, 1400 anything else). Functions returning
 * Response<T> keep Retrofit's own handling.
 */
class CustomResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory: Call<CustomResult<User>> goes on, but
        // Call<Response<User>> stops at the next check.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        // A raw CustomResult with no type argument is not a ParameterizedType and is also left to
        // other factories.
        if (getRawType(resultType) != CustomResult::class.java || resultType !is ParameterizedType) return null
        // From CustomResult<User> this takes User as the body type; Any only satisfies the type
        // bound.
        return ResultAdapter<Any>(getParameterUpperBound(0, resultType))
    }

    private class ResultAdapter<T : Any>(private val bodyType: Type) : CallAdapter<T, Call<CustomResult<T>>> {
        override fun responseType(): Type = bodyType
        override fun adapt(call: Call<T>): Call<CustomResult<T>> = ResultCall(call)
    }

    private class ResultCall<T : Any>(private val delegate: Call<T>) : Call<CustomResult<T>> {
        override fun enqueue(callback: Callback<CustomResult<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // The wrapping call is handed on, not the delegate, so callers see the adapted
                    // call.
                    callback.onResponse(this@ResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // Network failures arrive as a successful Response holding an Error.
                    callback.onResponse(this@ResultCall, Response.success(toError(t)))
                }
            })
        }

        /**
         * Only IOException is caught here; other throwables from execute propagate.
         */
        override fun execute(): Response<CustomResult<T>> = try {
            Response.success(toResult(delegate.execute()))
        } catch (e: IOException) {
            Response.success(toError(e))
        }

        /**
         * Clones the delegate too, so the fresh call keeps the conversion.
         */
        override fun clone(): Call<CustomResult<T>> = ResultCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    companion object {
        fun <T : Any> toResult(response: Response<T>): CustomResult<T> {
            val body = response.body()
            // A 2xx with a null body, such as 204, falls through to the 1400 branch with no server
            // status.
            if (response.isSuccessful && body != null) return CustomResult.Success(body)
            val errorBody = response.errorBody()?.string()
            // The message is the HTTP reason phrase.
            val message = Exception(response.raw().message)
            // For a 503 with "retry-after: 120", serverStatusCode is 503 and retryAfter is 120; a
            // header in date form does not parse and gives null.
            return if (response.isSuccessful) {
                CustomResult.Error(1400, message, null, null, errorBody)
            } else {
                // HTTP errors carry the real status in serverStatusCode.
                CustomResult.Error(
                    code = 1400,
                    message = message,
                    serverStatusCode = response.code(),
                    retryAfter = response.headers()["retry-after"]?.toLongOrNull(),
                    errorBody = errorBody
                )
            }
        }

        fun toError(t: Throwable): CustomResult.Error {
            // Non-Exception throwables are wrapped, so every Error holds an Exception.
            val e = t as? Exception ?: Exception(t)
            kx.c_2.a.c(e)
            // An UnknownHostException maps to 1600, a ConnectException to 1500, and a plain
            // IOException to 1400.
            return when (e) {
                is SocketTimeoutException -> CustomResult.Error(1500, e)
                is UnknownHostException, is SSLException -> CustomResult.Error(1600, e)
                is ConnectException -> CustomResult.Error(1500, e)
                else -> CustomResult.Error(1400, e)
            }
        }
    }
}
