/*
 * Starts a Google Play purchase for one plan from the view model's billing manager. It waits for
 * the first emission of the plans flow, picks a plan, and logs a purchase click event. It then
 * builds BillingFlowParams from the plan's ProductDetails, falling back to its SkuDetails, and
 * launches the billing flow on the given activity. A non-OK response is reported to ErrorLogger
 * and logged as a purchase error event.
 */
package app.binding

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import ix.orFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import logging.ErrorLogger
import ixvelio.app.remove.error.PurchaseFailedException
import app.events.ProductDetailsHelper as BillingUtils

class PurchaseFlowCoroutine(
    private val viewModel: PassportExporter,
    private val activity: Activity,
    private val dialogCallback: DialogCallback
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val plans = viewModel.billingManager.plans.first()
        // Prefer the plan flagged for the save options, otherwise take the first one
        val plan = plans?.firstOrNull { it.premiumPlan?.shouldShowAtSaveOptions.orFalse() }
            ?: plans?.firstOrNull()
        // A null or empty plan list ends here, before any event is logged.
        if (plan == null) return

        BillingUtils.purchaseClickEvent(plan.productId).log()

        val productDetails = plan.productDetails
        val params = if (productDetails != null) {
            val builder = BillingFlowParams.newBuilder()
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            productParams.setProductDetails(productDetails)
            // A plan without offer details is given an empty offer token.
            productParams.setOfferToken(plan.offerDetails?.offerToken ?: "")
            builder.setProductDetailsParamsList(listOf(productParams.build()))
            builder.build()
        } else {
            // A plan with neither kind of details ends here, after its click event has already
            // been logged.
            val skuDetails = plan.skuDetails ?: return
            val builder = BillingFlowParams.newBuilder()
            builder.setSkuDetails(skuDetails)
            builder.build()
        }

        val result = viewModel.billingManager.launchBillingFlow(activity, params)
        // Response code 0 is BillingResponseCode.OK, so any other value counts as a failed launch.
        if (result.responseCode != 0) {
            ErrorLogger.logError(
                PurchaseFailedException("Unable to purchase product " + plan.productId + ", error: " + result.debugMessage)
            )
            BillingUtils.purchaseErrorEvent(result.responseCode, plan.productId).log()
        }
    }
}
