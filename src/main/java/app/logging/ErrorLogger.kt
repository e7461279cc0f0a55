package app.logging

import android.util.Log

/** Logs a caught error that the app goes on from (instance.logError, or Companion.log). */
class ErrorLogger {
    fun logError(error: Throwable) {
        Log.e("ErrorLogger", error.message, error)
    }

    companion object {
        @JvmField val instance = ErrorLogger()

        @JvmStatic
        fun log(error: Throwable) = instance.logError(error)
    }
}
