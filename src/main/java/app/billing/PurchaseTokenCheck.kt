package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.acknowledgePurchase

/**
 * Acknowledges the purchase for this token and returns true only when the billing library reports
 * OK.
 */
suspend fun BillingManager.purchaseTokenCheck(recurringPurchaseToken: String): Boolean {
    val params = AcknowledgePurchaseParams.newBuilder()
        .setPurchaseToken(recurringPurchaseToken)
        .build()
    // Without a billing client there is no result, which counts as failure
    val billingResult = billingClient?.acknowledgePurchase(params)
    return billingResult?.responseCode == BillingClient.BillingResponseCode.OK
}
