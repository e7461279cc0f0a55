/*
 * Holds the premium screen's state and drives Play Billing purchases. plansState carries the plan
 * list and the selected and promoted plans that the setters and isLimitedDeal use, uiState carries
 * loading and purchase-failure status, and actions passes purchase lists to the screen's
 * collector. purchase logs analytics events, builds billing flow params from a plan's product
 * details or its sku details, and reports a launch result that is not OK. Work started in init,
 * checkPurchases and restorePurchases runs in viewModelScope, so it ends when the view model is
 * cleared.
 */
package app.premium

import android.app.Activity
import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.billing.AppRepository
import app.billing.BillingManager
import app.events.ProductDetailsHelper
import app.home.PremiumViewModel as BasePremiumViewModel
import app.auth2.ApiService
import app.billing.BillingPlan
import com.android.billingclient.api.BillingFlowParams
import com.mbridge.msdk.newinterstitial.out.WQ.kznMNjU
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.error.PurchaseFailedException
import java.math.BigDecimal
import java.util.Currency

class PremiumViewModel(
    repository: AppRepository,
    val billingManager: BillingManager,
    application: Application,
    apiService: ApiService
) : BasePremiumViewModel(repository, billingManager, application, apiService) {

    val plansState = MutableStateFlow(PremiumUiState())
    val lifecycleEvents = androidx.lifecycle.MutableLiveData<premiumplan.PremiumResult?>()
    val uiState = MutableStateFlow<LoadingState>(LoadingState.HideLoading)
    /**
     * Built with no capacity, so each send suspends until a collector takes the list.
     */
    val actions = Channel<List<com.android.billingclient.api.Purchase>>()

    init {
        viewModelScope.launch(Dispatchers.IO) { CountryCodeFetcher(apiService) }

        viewModelScope.launch(block = BillingEventsCollector(billingManager, this))
    }

    override fun checkPurchases(purchaseToBillingPlans: List<*>) {
        // The check runs as a coroutine, so this call returns before any purchase is examined.
        viewModelScope.launch(block = SaveBitmapContinuation(purchaseToBillingPlans, this))
    }

    fun purchase(activity: Activity, plan: BillingPlan, isTrialEligible: Boolean) {
        ProductDetailsHelper.purchaseClickEvent(plan.productId).log()
        ProductDetailsHelper.purchaseStartEvent(plan.productId).log()

        if (isLimitedDeal()) {
            ProductDetailsHelper.limitedDealPurchaseEvent(plan.productId).log()
        }

        val builder = BillingFlowParams.newBuilder()

        val productDetails = plan.productDetails
        if (productDetails != null) {
            var offerToken: String? = null

            // Reduces to !hasFreeTrial || isTrialEligible. A trial plan for a user who is not
            // eligible takes the discount offer, and every other case takes the default offer.
            if (!plan.hasFreeTrial || (plan.hasFreeTrial && isTrialEligible)) {
                offerToken = plan.defaultOffer?.offerToken
            } else {
                offerToken = plan.discountOffer?.offerToken
            }

            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            productDetailsParams.setProductDetails(productDetails)

            // One-time products are bought without an offer token
            if (!plan.isOneTimePurchase) {
                productDetailsParams.setOfferToken(offerToken ?: "")
            }

            builder.setProductDetailsParamsList(listOf(productDetailsParams.build()))
        } else {
            val skuDetails = plan.skuDetails
            // With neither product nor sku details the method stops here, after the click and
            // start events were already logged and without changing uiState.
            if (skuDetails == null) return
            builder.setSkuDetails(skuDetails)
        }

        val result = billingManager.launchBillingFlow(activity, builder.build())
        // Play Billing uses 0 for OK. Any other code records the exception, logs the error and
        // failure events and sets uiState to PurchaseFailed.
        if (result.responseCode != 0) {
            val exception = PurchaseFailedException("Unable to purchase product ${plan.productId}, error: ${result.debugMessage}")
            kx.c_2.a.f(exception)
            ProductDetailsHelper.purchaseErrorEvent(result.responseCode, plan.productId).log()
            uiState.update { LoadingState.PurchaseFailed }
            ProductDetailsHelper.purchaseFailedEvent(plan.productId).log()
        }
    }

    fun isLimitedDeal(): Boolean {
        return plansState.value.screenMode == DealType.LIMITED_DEAL
    }

    /** Where the screen goes once closed (CallbackDispatcher kind 20): home, when asked for. */
    val navigator = PremiumNavigator()

    /** The screen is closing: a limited deal logs its close, as the screen's close button does (PremiumPlanActionLambda kind 1). */
    fun onScreenClosed() {
        if (isLimitedDeal()) {
            app.firebase.analytics.FirebaseAnalyticsHolder.analytics.logEvent("LIMITED_DEAL_SCREEN_CLICK_CLOSE", android.os.Bundle())
        }
    }

    fun logPurchaseEvent(productId: String) {
        // runCatching is inline, so the return on an unknown productId leaves the method with
        // nothing logged. Any exception inside is dropped, such as Currency.getInstance rejecting
        // a missing or unknown code.
        runCatching {
            val plan = plansState.value.plans?.find { it.productId == productId } ?: return
            val params = bundleOf(
                "fb_content_type" to "product",
                "fb_content_id" to plan.productId
            )

            val revenue = if (plan.isOneTimePurchase) {
                // Micros are divided as a float, and the float's string builds the BigDecimal:
                // 4990000 micros gives 4.99. Missing one-time price details give 0.0.
                BigDecimal(((plan.productDetails?.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L) / 1E06F).toString())
            } else {
                BigDecimal((plan.priceMicros / 1E06F).toString())
            }

            val currency = if (plan.isOneTimePurchase) {
                Currency.getInstance(plan.productDetails?.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: kznMNjU.vFdTcElM)
            } else {
                Currency.getInstance(plan.pricingPhase?.priceCurrencyCode)
            }

            // Report the purchase value to Facebook app events
            val logger = com.facebook.appevents.k_2(app.home2.ResultUnwrapper.application(), null)
            // When CrashGuard reports the logger disabled, nothing is sent. Errors from the send
            // go to CrashGuard.handle rather than to runCatching.
            if (crashguard.CrashGuard.isDisabled(logger)) return

            try {
                dc.h_2.a()
                logger.g(revenue, currency, params, false)
            } catch (e: Throwable) {
                crashguard.CrashGuard.handle(logger, e)
            }
        }
    }

    fun restorePurchases() {
        // Restoring reloads plans through the inherited loadPlans inside viewModelScope.
        viewModelScope.launch { loadPlans() }
    }

    /** The plan the user picked (the plan cards' select callback, bound by PremiumPlanContent). */
    fun setSelectedBillingPlan(plan: BillingPlan) {
        // update retries its copy on concurrent changes, so other fields written to plansState at
        // the same time are not lost.
        plansState.update { it.copy(selectedPlan = plan) }
    }

    /** The plan the screen leads with (defaultSelectedPlan; bound by PremiumPlanContent). */
    fun setPromotedBillingPlan(plan: BillingPlan) {
        plansState.update { it.copy(defaultSelectedPlan = plan) }
    }
}
