package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/**
 * One plan the premium screen may offer, from Remote Config: the store product it sells, whether
 * it is shown, and how many items it grants.
 */
data class PremiumPlan(
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("show")
    val show: Boolean?,
    @SerializedName("count")
    val count: Int?,
    /** The one service the plan sells, such as "assistant"; null for the app-wide plans. */
    @SerializedName("service_id")
    val serviceId: String? = null,
)
