package app.log

import android.util.Log

/**
 * App log on Logcat. tag() names the next call only, which then falls back to "IxveLio".
 */
object Logger {
    private const val DEFAULT_TAG = "IxveLio"
    private val nextTag = ThreadLocal<String?>()

    @JvmStatic
    fun tag(tag: String): Logger {
        nextTag.set(tag)
        return this
    }

    /** The logger itself, as callers that take an instance read it. */
    @JvmStatic
    val instance: Logger get() = this

    /** A debug line under the tag named last. */
    @JvmStatic
    fun log(message: String) = debug(message)

    @JvmStatic
    fun debug(message: String) {
        Log.d(takeTag(), message)
    }

    @JvmStatic
    fun log(error: Throwable, message: String) {
        Log.e(takeTag(), message, error)
    }

    @JvmStatic
    fun error(error: Throwable) {
        Log.e(takeTag(), error.message, error)
    }

    private fun takeTag(): String {
        val tag = nextTag.get() ?: return DEFAULT_TAG
        nextTag.remove()
        return tag
    }
}
