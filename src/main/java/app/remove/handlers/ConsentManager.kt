/*
 * Reads IAB consent strings from the app's default shared preferences and decides whether ads may
 * be shown. hasIabConsent checks purpose bits together with the vendor bit at googleId, using the
 * 1-based bit helper in the companion object. isAdsAllowed combines the IS_GDPR_ENABLED lookup,
 * the UMP consent state and a manual override.
 */
package app.remove.handlers

import android.content.Context
import android.preference.PreferenceManager
import com.bumptech.glide.c_2
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentManager(val context: Context) {

    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)
    var consentOverride = false

    /**
     * True only when purpose 1 has consent, the vendor consent bit is set, and each of purposes 2,
     * 7, 9 and 10 is covered by purpose legitimate interest with vendor legitimate interest or by
     * purpose consent with vendor consent. Missing keys read as empty strings, so every bit test
     * fails and the result is false.
     */
    fun hasIabConsent(): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val purposeConsentsString = prefs.getString("IABTCF_PurposeConsents", "") ?: ""
        val vendorConsentsString = prefs.getString("IABTCF_VendorConsents", "") ?: ""
        val vendorLiString = prefs.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
        val purposeLiString = prefs.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""

        val googleId = 755
        val hasGoogleVendorConsent = hasConsentBit(googleId, vendorConsentsString)
        val hasGoogleVendorLi = hasConsentBit(googleId, vendorLiString)

        return listOf(1).all { i -> hasConsentBit(i, purposeConsentsString) }
                && hasGoogleVendorConsent
                && listOf(2, 7, 9, 10).all { i ->
            (hasConsentBit(i, purposeLiString) && hasGoogleVendorLi) || (hasConsentBit(i, purposeConsentsString) && hasGoogleVendorConsent)
        }
    }

    /**
     * Recomputed on every read; the checks short-circuit left to right, so the UMP state is only
     * queried when the IS_GDPR_ENABLED lookup returns true.
     */
    val isAdsAllowed: Boolean
        get() = !c_2.p().c("IS_GDPR_ENABLED")
                || consentInformation.canRequestAds()
                || consentOverride

    companion object {
        // Bits are 1-based positions in the consent string.
        fun hasConsentBit(bit: Int, bitField: String): Boolean =
            bitField.length >= bit && bitField[bit - 1] == '1'
    }
}
