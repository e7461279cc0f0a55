package network

import ixvelio.app.remove.network.model.CustomResult

/**
 * Runs a fetch that gives its data (not a Retrofit Response, see app.auth2.safeApiCall) and wraps it: the data
 * as Success, any exception as an Error with code 0. LoadResultCoroutine passes the passport clothes fetch.
 */
suspend fun <T : Any> safeApiCall(call: suspend () -> T): CustomResult<T> = try {
    CustomResult.Success(call())
} catch (e: Exception) {
    CustomResult.Error(0, e)
}
