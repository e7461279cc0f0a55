/*
 * Registers the device through the analytics manager as ApiService and, only on a Success result,
 * sets the REGISTERED_DEVICE_TOKEN preference to true.
 */
package app.startup2

import android.os.Build
import android.provider.Settings
import app.instrument.InstrumentUtils
import app.home2.ResultUnwrapper
import java.util.Locale
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import app.auth2.ApiService
import ix.getStringPref
import ix.orFalse
import ix.putBooleanPref

object RegisteredDeviceChecker {
    suspend fun check(application: IxveLioApplication, source: String) {
        // Falls back to the default locale's country when COUNTRY_CODE is absent, for example
        // before CountryCodeSaver has stored a lookup result.
        val countryCode = ResultUnwrapper.getApplication().getStringPref(
            "COUNTRY_CODE"
        )?: Locale.getDefault().country
        // Arguments are the secure Android ID, an empty string, fixed literals, the OS release,
        // the device model, the country, the caller's source, and whether the Play Store installed
        // the app.
        when (val result = InstrumentUtils.fetchOnIo {
            (application.analyticsManager as ApiService).registerDeviceToken(
                Settings.Secure.getString(
                    application.contentResolver,
                    "android_id"
                ),
                "",
                "99702",
                "ads",
                Build.VERSION.RELEASE,
                "7.4.0",
                Build.MODEL,
                countryCode,
                source,
                (
                    application.packageManager.getInstallerPackageName(
                        application.applicationContext.packageName
                    )?.let {
                        // A null installer name skips this block and leaves null, which orFalse()
                        // receives.
                        it == "com.android.vending"
                    }).orFalse()
            )
        }) {
            is CustomResult.Success -> {
                // Non-success results leave the flag unset, so nothing here records a failed
                // attempt.
                ResultUnwrapper.getApplication().putBooleanPref(
                    "REGISTERED_DEVICE_TOKEN",
                    true
                )
            }
            else -> {}
        }
    }
}
