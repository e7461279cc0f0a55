package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/**
 * One plan the premium screen may offer, from Remote Config: the store product it sells, whether
 * it is shown, and how many items it grants. The JSON names of the last two fields are chosen.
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
    /** Where the premium screen lists the plan (ascending). */
    @SerializedName("index")
    val index: Int = 0,
    /** The plan the premium screen selects first when it opens outside a limited deal. */
    @SerializedName("is_open_app_popup")
    val isOpenAppPopup: Boolean? = null,
    /** The store product's type, "subs" or "inapp"; a plan that names none is a subscription. */
    @SerializedName("type")
    val type: String? = null,
    /** The plan the passport editor's save options offer (PurchaseFlowCoroutine). */
    @SerializedName("show_at_save_options")
    val shouldShowAtSaveOptions: Boolean? = null,
) {
    fun isInApp(): Boolean = type == "inapp"

    fun isSubscription(): Boolean = !isInApp()
}
