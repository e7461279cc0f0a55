package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName
import ix.getLimitedDealCountdownStart

/**
 * The limited-time deal from Remote Config: whether it runs, the store product it sells, how long
 * its countdown lasts, whether home offers it as a popup (else inline), and its gift box colour.
 * Unset values leave the deal off.
 */
data class LimitedDealConfig(
    @SerializedName("enable")
    val enable: Boolean? = null,
    @SerializedName("plan_id")
    val planId: String? = null,
    @SerializedName("duration_millis")
    val durationMillis: Long = 0L,
    @SerializedName("display_type")
    val displayType: String? = null,
    @SerializedName("gift_box_background_color")
    val giftBoxBackgroundColor: String? = null,
    /** The deal's end as the premium screen words it (JSON name chosen). */
    @SerializedName("expiry_date_string")
    val expiryDateString: String? = null,
) {
    /**
     * On, with a duration, and its countdown not yet over (a countdown that never started, start
     * 0, is not over).
     */
    fun isLimitedDealAvailable(): Boolean {
        if (enable != true || durationMillis <= 0L) return false
        val start = getLimitedDealCountdownStart()
        return start == 0L || System.currentTimeMillis() < start + durationMillis
    }

    /** Available and naming the plan it sells. */
    fun shouldShowLimitedDealPopup(): Boolean = isLimitedDealAvailable() && !planId.isNullOrEmpty()

    /** Offered through home's popup queue rather than inline. */
    fun isPopup(): Boolean = displayType == "popup"
}
