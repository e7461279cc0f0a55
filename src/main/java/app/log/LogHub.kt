package app.log

/**
 * Where view models get the app logger.
 */
object LogHub {
    @JvmStatic
    val logger: Logger
        get() = Logger
}
