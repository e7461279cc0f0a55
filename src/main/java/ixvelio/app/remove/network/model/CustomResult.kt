package ixvelio.app.remove.network.model

/**
 * Outcome of a server call: [Success] with the parsed body, or [Error] with the code the app
 * sorts errors by (1400 HTTP or other failure, 1500 timeout or refused connection, 1600 no
 * connection: unknown host or TLS failure; 0 when the call threw before any of those applied).
 */
sealed class CustomResult<out T : Any> {
    data class Success<out T : Any>(val data: T) : CustomResult<T>()

    data class Error(
        val code: Int,
        val message: Exception,
        val serverStatusCode: Int? = null,
        val retryAfter: Long? = null,
        val errorBody: String? = null
    ) : CustomResult<Nothing>() {
        // Callers read the code as errorCode and the cause as exception.
        val errorCode: Int get() = code
        val exception: Exception get() = message
    }
}
