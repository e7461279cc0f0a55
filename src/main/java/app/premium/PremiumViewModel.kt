package app.premium

import android.app.Activity
import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.billing.AppRepository
import app.billing.BillingManager
import app.dispatch.ErrorLogger
import app.events.ProductDetailsHelper
import app.home.BasePremiumViewModel
import app.auth2.ApiService
import app.plan.BillingPlan
import app.util2.AppUtils
import com.android.billingclient.api.Purchase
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
    billingManager: BillingManager,
    application: Application,
    apiService: ApiService
) : BasePremiumViewModel(repository, billingManager, application, apiService) {

    val plansState = MutableStateFlow(PremiumUiState())
    val lifecycleEvents = androidx.lifecycle.n0_2()
    val uiState = MutableStateFlow<LoadingState>(LoadingState.HideLoading)
    /**
     * Rendezvous channel: send suspends until a collector receives, so PurchaseCheckCoroutine
     * keeps the loader shown until its list is taken.
     */
    val actions = Channel<List<Purchase>>()

    init {
        // Fetched on Dispatchers.IO; the collector below runs on viewModelScope's main dispatcher.
        viewModelScope.launch(Dispatchers.IO, block = CountryCodeFetcher(apiService))

        viewModelScope.launch(block = BillingEventsCollector(billingManager, this))
    }

    override fun handlePurchases(purchaseToBillingPlans: List<Pair<Purchase, BillingPlan>>) {
        viewModelScope.launch(block = SaveBitmapContinuation(purchaseToBillingPlans, this))
    }

    fun purchase(activity: Activity, plan: BillingPlan, isTrialEligible: Boolean) {
        ProductDetailsHelper.purchaseClickEvent(plan.productId).log()
        ProductDetailsHelper.purchaseStartEvent(plan.productId).log()

        if (isLimitedDeal()) {
            AppUtils.limitedDealPurchaseEvent(plan.productId).log()
        }

        val builder = r9.m2_2.o()

        val productDetails = plan.productDetails
        if (productDetails != null) {
            var offerToken: String? = null

            // Same as !hasFreeTrial || isTrialEligible: only a trial plan the user cannot use
            // falls back to the discount offer.
            if (!plan.hasFreeTrial || (plan.hasFreeTrial && isTrialEligible)) {
                offerToken = plan.defaultOffer?.a()
            } else {
                offerToken = plan.discountOffer?.a()
            }

            val productDetailsParams = com.android.billingclient.api.d_2.a()
            productDetailsParams.D(productDetails)

            // One-time products are bought without an offer token
            if (!plan.isOneTimePurchase) {
                productDetailsParams.A(offerToken ?: "")
            }

            builder.y(listOf(productDetailsParams.f()))
        } else {
            val skuDetails = plan.skuDetails
            // With neither productDetails nor skuDetails, nothing is launched and no failure is
            // reported.
            if (skuDetails == null) return
            builder.z(skuDetails)
        }

        val result = billingManager.launchBillingFlow(activity, builder.l())
        // Any nonzero result.a counts as failure and sets uiState to PurchaseFailed.
        if (result.a != 0) {
            val exception = PurchaseFailedException("Unable to purchase product ${plan.productId}, error: ${result.b}")
            ErrorLogger.log(exception)
            ProductDetailsHelper.purchaseErrorEvent(result.a, plan.productId).log()
            uiState.update { LoadingState.PurchaseFailed }
            ProductDetailsHelper.purchaseFailedEvent(plan.productId).log()
        }
    }

    fun isLimitedDeal(): Boolean {
        return plansState.value.dealType == DealType.LIMITED_DEAL
    }

    fun logPurchaseEvent(productId: String) {
        // runCatching drops any exception, so a null or unknown currency code only skips the
        // event.
        runCatching {
            // Nothing is logged before plans load or when no plan has this productId.
            val plan = plansState.value.plans?.find { it.productId == productId } ?: return
            val params = bundleOf(
                "fb_content_type" to "product",
                "fb_content_id" to plan.productId
            )

            val revenue = if (plan.isOneTimePurchase) {
                // Micros to units, e.g. 4990000 / 1E06F = 4.99; going through the string keeps
                // BigDecimal at that short decimal. Missing details give 0.
                BigDecimal(((plan.productDetails?.a()?.a() ?: 0L) / 1E06F).toString())
            } else {
                BigDecimal((plan.priceMicros / 1E06F).toString())
            }

            val currency = if (plan.isOneTimePurchase) {
                Currency.getInstance(plan.productDetails?.a()?.b() ?: kznMNjU.vFdTcElM)
            } else {
                Currency.getInstance(plan.pricingPhase?.a())
            }

            // Report the purchase value to Facebook app events
            val logger = com.facebook.appevents.k_2(context, null)
            if (nc.a_2.b(logger)) return

            try {
                dc.h_2.a()
                logger.g(revenue, currency, params, false)
            } catch (e: Throwable) {
                nc.a_2.a(logger, e)
            }
        }
    }

    fun restorePurchases() {
        viewModelScope.launch(block = LoadPlans(this))
    }
}
