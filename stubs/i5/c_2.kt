// Stand-in for AndroidX localbroadcastmanager's LocalBroadcastManager (R8-renamed i5.c_2; Android-only): a(context)
// the one manager of the application.
package i5

import android.content.Context

class c_2 private constructor(@JvmField val context: Context) {
    companion object {
        private var instance: c_2? = null

        @JvmStatic
        @Synchronized
        fun a(context: Context): c_2 = instance ?: c_2(context.applicationContext).also { instance = it }
    }
}
