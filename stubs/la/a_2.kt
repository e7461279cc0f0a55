// Stand-in for the Play Install Referrer client (R8-renamed InstallReferrerClient). The referrer
// comes from the Play Store app, which this host doesn't have: a connection reports
// SERVICE_UNAVAILABLE, as the real client does on a device without it.
package la

import android.content.Context
import com.android.installreferrer.api.InstallReferrerStateListener

class a_2(private val context: Context) {
    /** Referrer details (R8-renamed ReferrerDetails; a() is the referrer URL). */
    class Details(private val referrer: String?) {
        fun a(): String? = referrer
    }

    fun startConnection(listener: InstallReferrerStateListener) =
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE)

    /** getInstallReferrer: a client that never connected has none. */
    fun b(): Details = throw IllegalStateException("Service not connected.")

    /** endConnection. */
    fun a() {}

    companion object {
        const val SERVICE_UNAVAILABLE = 1
    }
}
