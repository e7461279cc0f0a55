package app.auth2

import retrofit2.Response
import ixvelio.app.remove.network.model.CustomResult

/**
 * To run an api call and catch exceptions, without retrying it.
 *
 * @param call: the suspend fun to run the api call
 *
 * @return a [CustomResult] of the call, otherwise a [CustomResult.Error]
 */
suspend fun <T : Any> safeApiCall(call: suspend () -> Response<T?>) = try {
    val response = call.invoke()
    // A non-2xx response and a 2xx response with a null body both become an Error carrying the
    // HTTP code.
    if (!response.isSuccessful) {
        CustomResult.Error(
            code = response.raw().code,
            message = Exception(response.raw().message),
            errorBody = response.errorBody()?.string()
        )
    } else {
        response.body()?.let { CustomResult.Success(it) } ?: CustomResult.Error(
            code = response.raw().code,
            message = Exception(response.raw().message),
            errorBody = response.errorBody()?.string()
        )
    }
} catch (e: Exception) {
    // Any exception is logged and returned as an Error with code 0. Nothing is rethrown.
    val logMessage = "end api call ${System.currentTimeMillis()}"
    val logger = kx.c_2.a
    logger.i("LogService")
    logger.b(logMessage)
    logger.f(e)
    CustomResult.Error(0, e)
}
