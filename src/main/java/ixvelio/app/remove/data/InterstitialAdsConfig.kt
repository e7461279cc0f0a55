/*
 * Holds interstitial ad settings read from JSON keys and derives per-placement switches from them.
 * Every derived Boolean requires the master enable flag plus its own flag, so turning off enable
 * silences all placements at once.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName
import ix.orFalse

/**
 * All properties are nullable, so a key absent from the JSON can leave its value null. The restyle
 * and sky counts have no derived getter here and reach callers raw.
 */
data class InterstitialAdsConfig(
    @SerializedName("enable") val enable: Boolean?,
    @SerializedName("after_remove_times") val afterRemoveTimes: Int?,
    @SerializedName("on_click_save") val savedImagePopup: Boolean?,
    @SerializedName("on_enhancing") val onEnhancing: Boolean?,
    @SerializedName("after_restyle_times") val afterRestyleTimes: Int?,
    @SerializedName("at_first_restyle_time") val atFirstRestyleTime: Int?,
    @SerializedName("show_ads_after_select_image_for_removing_object") val showAdsAfterSelectImageForRemovingObject: Boolean?,
    @SerializedName("show_ads_exit_app") val showAdsExitApp: Boolean?,
    @SerializedName("show_ads_remove_bg") val showAdsRemoveBg: Boolean?,
    @SerializedName("while_detecting_sky") val showAdsWhileDetectingSky: Boolean?,
    @SerializedName("after_change_sky_times") val afterChangeSkyTimes: Int?,
    @SerializedName("while_restoring") val showAdsRestoration: Boolean?,
) {

    // -1 when interstitials are disabled or no count is configured
    val afterRemoveTimesCount: Int
        get() = if (enable.orFalse()) afterRemoveTimes ?: -1 else -1


    /**
     * This property is bound to the key on_click_save, not to a key named after it. For example,
     * enable true with on_click_save false yields false.
     */
    val savedImagePopupEnabled: Boolean get() = enable.orFalse() && savedImagePopup.orFalse()

    /**
     * Both flags must be true, just as in the other placement getters.
     */
    val showAdsAfterSelectImageForRemovingObjectEnabled: Boolean
        get() = enable.orFalse() && showAdsAfterSelectImageForRemovingObject.orFalse()

    /*Enhancing*/
    val enhanceImageEnabled: Boolean get() = enable.orFalse() && onEnhancing.orFalse()

    /*Restoration*/
    val showAdsRestorationEnabled: Boolean get() = enable.orFalse() && showAdsRestoration.orFalse()

    /**
     * With enable false, this is false whatever show_ads_remove_bg holds.
     */
    val showAdsRemoveBgEnabled: Boolean get() = enable.orFalse() && showAdsRemoveBg.orFalse()
    /*Sky*/
    val showAdsDetectingSkyEnabled: Boolean get() = enable.orFalse() && showAdsWhileDetectingSky.orFalse()

    /*Exit*/
    val showAdsExitAppEnabled: Boolean get() = enable.orFalse() && showAdsExitApp.orFalse()



}
