package base

/**
 * The last result a screen received: its data, or the error that replaced it; both null before
 * the first result.
 */
data class ResultState(
    val data: Any?,
    val error: Throwable?,
)
