/*
 * Exception with constructors that mirror Exception's message and cause forms;
 * ScrollRangeCoroutine builds one from a message and passes it to kx.c_2.a.f.
 */
package app.video.slider

import java.util.Locale

/** Custom exception for specific error handling */
class ScrollRangeException : Exception {
    /**
     * The no-argument form always carries this fixed message.
     */
    constructor() : super("A Koin Application has already been started")

    constructor(cause: IllegalAccessException) : super(cause)

    constructor(message: String?, kind: Int) : super(message) {
        if (kind == 9) {
            message?.lowercase(Locale.US)
        }
    }

    constructor(message: String, cause: Exception) : super(message, cause)

    constructor(kind: Int) : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
