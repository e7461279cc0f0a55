// Stand-in for Play services' Logger (play-services-basement, an AAR no registry serves as a jar): messages
// go to android.util.Log under the tag, with the prefix.
package com.google.android.gms.common.logging

import android.util.Log

class Logger(private val tag: String, vararg prefixes: String) {
    private val prefix = if (prefixes.isEmpty()) "" else prefixes.joinToString(",", "[", "] ")

    fun v(message: String, vararg args: Any?) {
        if (Log.isLoggable(tag, Log.VERBOSE)) Log.v(tag, prefix + if (args.isEmpty()) message else message.format(*args))
    }
}
