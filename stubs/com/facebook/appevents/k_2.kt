// Stand-in for the Facebook SDK's R8-renamed AppEventsLoggerImpl (the SDK is not served as a jar): its
// static anonymous device id and the lock that guards it.
package com.facebook.appevents

import android.content.Context

class k_2(context: Context?, applicationId: String?) {
    companion object {
        /** anonymousAppDeviceGUID. */
        @JvmField var e: String? = null
        private val staticLock = Any()

        @JvmStatic
        fun a(): String? = e

        @JvmStatic
        fun c(): Any = staticLock
    }
}
