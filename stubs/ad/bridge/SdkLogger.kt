// Stand-in for the AdColony SDK's logger (R8-renamed into the app's ad.bridge package under two names, AnalyticsLogger and
// SdkLog): log(message, level, channel, toConsole) writes the message to the device log (level 0 debug, 1 info,
// 2 warning, else error); nothing leaves the device.
package ad.bridge

import android.util.Log

object AnalyticsLogger {
    @JvmStatic
    fun log(message: String, level: Int, channel: Int, toConsole: Boolean) {
        when (level) {
            0 -> Log.d("AdColony", message)
            1 -> Log.i("AdColony", message)
            2 -> Log.w("AdColony", message)
            else -> Log.e("AdColony", message)
        }
    }
}

object SdkLog {
    @JvmStatic
    fun log(message: String, level: Int, channel: Int, toConsole: Boolean) = AnalyticsLogger.log(message, level, channel, toConsole)
}
