// Stand-in for the Facebook SDK's R8-renamed app-events logger helpers: the anonymous app-device id, made once
// ("XZ" and a random UUID) and kept in the SDK's shared preferences.
package logging

import android.content.Context
import java.util.UUID

object EventLogger {
    @JvmStatic
    fun getAnonymousDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
        return prefs.getString("anonymousAppDeviceGUID", null)
            ?: ("XZ" + UUID.randomUUID()).also { prefs.edit().putString("anonymousAppDeviceGUID", it).apply() }
    }
}
