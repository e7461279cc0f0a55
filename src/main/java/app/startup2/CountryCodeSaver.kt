/*
 * Looks up IP info through the analytics manager as ApiService and, on success, stores its country
 * as the COUNTRY_CODE preference, which RegisteredDeviceChecker later reads; it then starts a
 * referrer connection.
 */
package app.startup2

import app.instrument.InstrumentUtils
import core.ReferrerListener
import app.home2.ResultUnwrapper
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.IpInfoModel
import app.auth2.ApiService
import ix.putStringPref

object CountryCodeSaver {
    suspend fun save(application: IxveLioApplication) {
        when (val result = InstrumentUtils.fetchOnIo { (application.analyticsManager as ApiService).getIpInfo() }) {
            is CustomResult.Success -> {
                ResultUnwrapper.getApplication().putStringPref("COUNTRY_CODE", (result.data as IpInfoModel).country)
            }
            else -> {}
        }
        // This runs whether or not the lookup succeeded; a failed result leaves any earlier
        // COUNTRY_CODE unchanged.
        application.referrerClient.startConnection(
            ReferrerListener(application, 25)
        )
    }
}
