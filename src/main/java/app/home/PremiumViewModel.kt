/*
 * Holds premium and usage state for screens: a ui state flow that drives the loading dialog, a
 * channel of error events, the loaded usage counter and a watermark flag. Construction launches an
 * initial load and a subscription collector, and refreshAll and refreshPlanStatus relaunch the
 * status and count coroutines. A purchase reaches applyPurchase, which writes the premium flag,
 * purchase details and an expiry time to preferences and the data store, then schedules an expiry
 * coroutine. The companion's isLimitReached compares the loaded counter with the daily limit
 * config.
 */
package app.home

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AppAnalytics
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.billing.CounterManager
import app.ext.dataStore
import app.flow.DailyLimitProvider
import app.home2.ResultUnwrapper
import app.log.LogHub
import app.billing.BillingPlan
import ix.PREMIUM_STATUS_KEY
import ix.getBooleanPref
import ix.isAlwaysEnabled
import ix.isWatermarkEnabled
import ix.orFalse
import ix.putBooleanPref
import ix.putLongPref
import ix.putStringPref
import ix.setActiveSubscription
import ix.setFirebaseJwtToken
import ix.setLimitedDealStartTime
import ix.setWatermarkDisabledByAds
import app.ui.state2.AppError
import app.ui.state2.EmptyState
import app.ui.state2.ErrorAction
import app.ui.state2.ErrorInfo
import app.ui.state2.ErrorState
import app.ui.state2.ErrorType
import app.ui.state2.IdleState
import app.ui.state2.LoadingState
import app.ui.state2.NoConnectionErrorContent
import app.ui.state2.TimeoutErrorContent
import app.ui.state2.UiState
import app.ui.state2.UnknownErrorContent
import period.Period as PeriodParser
import base.ResultState
import com.android.billingclient.api.Purchase
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.data.DailyLimitUsageConfig
import ixvelio.app.remove.data.SaveCounter
import ixvelio.app.remove.network.model.CustomResult
import java.util.Calendar
import java.util.Date

/**
 * Open, with open repository properties, so subclasses may override these and checkPurchases.
 */
open class PremiumViewModel(
    open val bitmapHandler: AppRepository,
    open val subscriptionRepository: BillingManager,
    private val context: Context,
    private val call: ApiService,
) : ViewModel() {

    /**
     * While null, isLimitReached returns false and updateCounter returns without saving.
     */
    var counter: SaveCounter? = null
    /**
     * Starts empty; updateState sets LoadingState and resetLoadingState sets IdleState, which a
     * kind 1 StateCollector turns into showing or dismissing the dialog.
     */
    private val uiState = MutableStateFlow<UiState>(EmptyState.INSTANCE)
    val uiStateFlow = uiState.asStateFlow()
    /** The ui state under the name the enhance screen's LoadingMessageCoroutine sets it by. */
    internal val loadingMessage: MutableStateFlow<UiState> get() = uiState
    /** The server's API, for the subclasses' tasks that call it themselves (AI skin's SizeSheetContinuation). */
    internal fun serverApi(): ApiService = call

    /**
     * Created with no buffer, so send in sendError and handleError suspends until a collector
     * takes the event.
     */
    private val events = Channel<ErrorState>()
    /**
     * receiveAsFlow hands each event to only one collector, even when several collect at once.
     */
    val eventFlow = events.receiveAsFlow()

    val counterFlow = MutableStateFlow(0)
    private val resultState = MutableStateFlow(ResultState(null, null))
    internal fun results(): StateFlow<ResultState> = resultState

    /**
     * Resolved on first use; isLimitReached casts it to DailyLimitUsageConfig.
     */
    private val dailyLimitConfig by lazy(DailyLimitProvider(1))
    /**
     * Computed once at construction from CounterManager's config and eligibility, the watermark
     * setting and the watch-ads preference; updateWatermarkFlag repeats the same test to refresh
     * it.
     */
    val watermarkEnabled = MutableStateFlow(
        CounterManager.config().enableWaterMark.orFalse() &&
                CounterManager.isEligible() &&
                isWatermarkEnabled && !ResultUnwrapper.application().getBooleanPref("disable_watermark_by_watch_ads", false)
    )

    /**
     * Both coroutines run in viewModelScope and are cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch { InitialLoadCoroutine(this@PremiumViewModel) }
        viewModelScope.launch { CollectSubscriptionCoroutine(this@PremiumViewModel) }
    }

    /**
     * Each call launches a new coroutine, so repeated calls can run several counter collections at
     * once.
     */
    fun refreshPlanStatus() {
        viewModelScope.launch { CollectCountCoroutine(this@PremiumViewModel) }
    }

    /**
     * The two launches run concurrently, and refreshAll returns without waiting for either.
     */
    fun refreshAll() {
        viewModelScope.launch { SubscriptionStatusCoroutine(this@PremiumViewModel) }
        refreshPlanStatus()
    }

    suspend fun sendError(
        code: Int,
        action: ErrorAction,
    ) {
        // Only 1500 and 1600 are mapped; every other code becomes SERVER_OUTAGE, the unknown error.
        val errorType = when (code) {
            1500 -> ErrorType.TIMEOUT
            1600 -> ErrorType.NO_INTERNET
            else -> ErrorType.SERVER_OUTAGE
        }

        val errorState = ErrorInfo(errorType, null, action)

        events.send(errorState)
    }


    /**
     * 1600 and 1500 get their own contents; every other code gets an unknown-error content built
     * with 60.
     */
    suspend fun handleError(result: CustomResult.Error) {
        val errorState = when (result.errorCode) {
            1600 -> NoConnectionErrorContent()
            1500 -> TimeoutErrorContent()
            1400 -> UnknownErrorContent(null, null, 60)
            else -> UnknownErrorContent(null, null, 60)
        }
        events.send(errorState)
    }

    /**
     * Does not suspend, so it works outside coroutines, but trySend fails and the error is dropped
     * when no collector is waiting.
     */
    fun postError(error: AppError) {
        events.trySend(error)
    }

    fun resetLoadingState() {
        uiState.update { IdleState.INSTANCE }
    }

    /**
     * Only the first element is used, cast unchecked to a purchase and plan pair; an empty list
     * passes null, which applyPurchase treats as no active purchase.
     */
    open fun checkPurchases(purchaseToBillingPlans: List<*>) {
        viewModelScope.launch {
            applyPurchase(purchaseToBillingPlans.firstOrNull() as Pair<Purchase?, BillingPlan?>?)
        }
    }

    fun updateWatermarkFlag() {
        val enabled =
            CounterManager.config().enableWaterMark.orFalse() &&
                    CounterManager.isEligible() &&
                    isWatermarkEnabled && !ResultUnwrapper.application().getBooleanPref("disable_watermark_by_watch_ads", false)
        watermarkEnabled.value = enabled
    }

    /** [flow].toStateFlow([initial]): the decompiled view models' call form of the extension below. */
    @JvmName("toStateFlowOf")
    fun <T> toStateFlow(flow: Flow<T>, initial: T): StateFlow<T> = flow.toStateFlow(initial)

    /**
     * Shares the flow in viewModelScope; the upstream stays active for 5000 ms after the last
     * subscriber leaves, so a resubscribe within that window does not restart it.
     */
    fun <T> Flow<T>.toStateFlow(initial: T): StateFlow<T> {
        return stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = initial
        )
    }

    fun updateState(isGlobal: Boolean) {
        uiState.update { LoadingState(isGlobal) }
    }

    companion object {

        /**
         * Static for Java callers. Returns false when isAlwaysEnabled holds, no counter is loaded
         * or the command has no configured limit; otherwise true once the count reaches the limit,
         * so a count of 3 against a limit of 3 gives true.
         */
        @JvmStatic
        fun isLimitReached(viewModel: PremiumViewModel, command: String): Boolean {
            return with(viewModel) {
                val currentCounter = counter
                if (isAlwaysEnabled() || currentCounter == null) return@with false
                val limitCount = (dailyLimitConfig as DailyLimitUsageConfig).getCounter(command) ?: return@with false
                currentCounter.getCounter(command) >= limitCount
            }
        }
    }

    // Persists the active purchase details; when a purchase is present, also signs out of the auxiliary Firebase app.
    suspend fun applyPurchase(purchaseToBillingPlan: Pair<Purchase?, BillingPlan?>?) {
        // Only a null pair means no purchase; a non-null pair counts as enabled even if both of
        // its parts are null.
        val isEnabled = purchaseToBillingPlan != null
        if (!isAlwaysEnabled() && isEnabled) {
            ResultUnwrapper.application().putLongPref("ACCESS_TOKEN_EXPIRED_AT", 0L)
        }
        if (!isAlwaysEnabled() && isEnabled) {
            setActiveSubscription(true)
        }

        // Cleared even when isAlwaysEnabled holds, unlike the set above.
        if (!isEnabled) {
            setActiveSubscription(false)
        }
        // Writes the same flag to the DataStore; edit suspends until the change is committed.
        ResultUnwrapper.application().dataStore.edit { preferences ->
            preferences[PREMIUM_STATUS_KEY] = isEnabled
        }
        AppAnalytics.setPremiumUserProperty()

        val message = "Premium Plan status activated? :$isEnabled"
        val logger = LogHub.logger
        logger.tag("LogService")
        logger.debug(message)

        // Without a pair or plan these fall back to false and empty strings, so details from an
        // earlier purchase are overwritten.
        ResultUnwrapper.application().putBooleanPref("IS_LIFETIME", purchaseToBillingPlan?.second?.isLifetime().orFalse())
        ResultUnwrapper.application().putStringPref("SUBSCRIPTION_TYPE", purchaseToBillingPlan?.second?.subscriptionType() ?: "")
        val productId = purchaseToBillingPlan?.first?.products?.firstOrNull()
            ?: purchaseToBillingPlan?.first?.products?.firstOrNull()
            ?: ""
        ResultUnwrapper.application().putStringPref("PRODUCT_ID", productId)
        ResultUnwrapper.application().putStringPref("PURCHASE_TOKEN", purchaseToBillingPlan?.first?.purchaseToken ?: "")
        ResultUnwrapper.application().putStringPref("ORDER_ID", purchaseToBillingPlan?.first?.orderId ?: "")
        val packageName = purchaseToBillingPlan?.first?.packageName ?: ""
        val sku = purchaseToBillingPlan?.first?.products?.firstOrNull() ?: ""
        // Built from the first product and the package name; both are empty strings when no
        // purchase is present.
        ResultUnwrapper.application().putStringPref(
            "SUBSCRIPTION_MANAGEMENT_URL",
            String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s", sku, packageName)
        )

        val purchaseTime = purchaseToBillingPlan?.first?.purchaseTime
        val billingPeriod = purchaseToBillingPlan?.second?.billingPeriod()
        // Expiry is the purchase time plus the parsed billing period, added field by field from
        // years down to minutes; a one-month period moves the purchase time forward one calendar
        // month.
        if (purchaseTime != null && billingPeriod != null) {
            val date = Date(purchaseTime)
            val period = PeriodParser.parse(billingPeriod)
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.YEAR, period.years)
            calendar.add(Calendar.MONTH, period.months)
            calendar.add(Calendar.DATE, period.days)
            calendar.add(Calendar.HOUR, period.hours)
            calendar.add(Calendar.MINUTE, period.minutes)
            ResultUnwrapper.application().putLongPref("SUBSCRIPTION_EXPIRED_AT", calendar.timeInMillis)
            // A past expiry is still stored, but the expiry coroutine is only launched while time
            // remains.
            val remaining = calendar.timeInMillis - System.currentTimeMillis()
            if (remaining > 0L) {
                viewModelScope.launch { SubscriptionExpiryCoroutine(this@PremiumViewModel, remaining) }
            }
        }

        if (!isEnabled) return

        // FirebaseApp.getInstance throws if no app named sign_in_firebase has been initialized.
        val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
        auth.signOut()
        // An active purchase also clears the watch-ads watermark flag, the limited deal start time
        // and the stored JWT.
        setWatermarkDisabledByAds(false)
        setLimitedDealStartTime(0L)
        setFirebaseJwtToken("")
    }
}
