package headers

import android.os.Build
import ixvelio.app.remove.IxveLioApplication
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the User-Agent of every request to the app's name and version and the device's OS:
 * "<app name>/<version name> (Android <release>; <manufacturer> <model>)".
 */
class UserAgentInterceptor : Interceptor {

    private val userAgent: String by lazy {
        val app = IxveLioApplication.instance
        val name = app.applicationInfo.loadLabel(app.packageManager).toString()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: "unknown"
        // Header values must be ASCII: anything else becomes '?'.
        "$name/$version (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
            .map { if (it in ' '..'~') it else '?' }.joinToString("")
    }

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
