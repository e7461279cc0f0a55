package app.premium

import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.IpInfoModel
import app.auth2.ApiService
import ix.getStringPref
import ix.putStringPref
import ixvelio.app.remove.IxveLioApplication

// Looks up the country once and stores it; skipped when a code is already saved.
suspend fun CountryCodeFetcher(repository: ApiService) {
    val cachedCode = IxveLioApplication.instance.getStringPref("COUNTRY_CODE")
    // Any non-empty saved code stops the lookup, so a stored value is never refreshed here.
    if (!cachedCode.isNullOrEmpty()) return

    // A failed call, null data, or a null or empty country saves nothing, so the next call tries
    // again.
    val code = when (val result = FetchCountryCodeTask(repository)) {
        is CustomResult.Success -> (result.data as IpInfoModel?)?.country
        else -> null
    }?.takeIf { it.isNotEmpty() } ?: return

    IxveLioApplication.instance.putStringPref("COUNTRY_CODE", code)
}
