package app.home3

import android.content.Context
import androidx.lifecycle.viewModelScope
import ads.AdManager as Ads
import app.auth2.ApiService
import events.EventTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import services.EditorService as Item
import app.billing.AppRepository
import app.billing.BillingManager
import app.billing.CounterManager
import app.billing.BillingManager as LimitedDealRepository
import ixvelio.app.remove.IxveLioApplication
import ix.getIntPref
import ix.getLimitedDealCountdownStart
import ix.isAlwaysEnabled
import ix.putIntPref
import app.home.PremiumViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import java.util.ArrayList

class HomeViewModel(
    val savedState: androidx.lifecycle.SavedStateHandle,
    appRepository: AppRepository,
    billingManager: BillingManager,
    context: Context,
    apiService: ApiService,
    private val limitedDealRepository: LimitedDealRepository,
    val configRepository: Ads,
) : PremiumViewModel(appRepository, billingManager, context, apiService) {

    val uiState7 = MutableStateFlow(HomeUiState())
    private val homeSectionsState = MutableStateFlow(PopupUiState())
    val pendingInstructionState = MutableStateFlow(OnboardingUiState())

    /**
     * These are five independent jobs on viewModelScope, and all of them are cancelled when the
     * view model is cleared.
     */
    init {
        viewModelScope.launch { HomeServicesLoader(this@HomeViewModel, context).load() }
        viewModelScope.launch { SelectedServiceRestorer(this@HomeViewModel).restore() }
        viewModelScope.launch { CollectHomeStateJob(this@HomeViewModel).run() }
        viewModelScope.launch(block = ReleaseResourcesCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        viewModelScope.launch(block = OnboardingLaunchJob(this))
    }

    /**
     * Returns true only when a popup-style deal was queued as a section. Both early returns leave
     * uiState7 untouched.
     */
    suspend fun refreshLimitedDeal(): Boolean {
        if (isAlwaysEnabled()) return false

        val config = CounterManager.limitedDealConfig()
        val isPopup = config.shouldShowLimitedDealPopup()

        if (isPopup) {
            // Only the first plans emission is read. A null list or no matching planId ends with
            // false before any deal field is written.
            val plan = subscriptionRepository.productDetails.filterNotNull().first()
                .firstOrNull { it.productId == config.planId }
                ?: return false
            val deal = LimitedDealData(
                startMs = getLimitedDealCountdownStart(),
                durationMs = config.durationMillis,
                priceText = plan.price(),
                periodText = plan.billingPeriod(),
                limitedConfig = config,
            )
            // A popup deal joins the section queue. Otherwise it is shown inline through uiState7.
            if (config.isPopup()) {
                addSection(deal)
            } else {
                uiState7.update {
                    it.copy(limitedDeal = deal)
                }
            }

            // Logged for both the queued and the inline deal.
            EventTracker.getInstance().limitedDealPopupLaunchEvent()
        }

        uiState7.update {
            it.copy(
                limitedDealAvailable = config.isLimitedDealAvailable(),
                limitedDealStart = getLimitedDealCountdownStart(),
                limitedDealDuration = config.durationMillis,
                giftBoxColor = config.giftBoxBackgroundColor,
            )
        }

        return isPopup && config.isPopup()
    }

    /**
     * Service items win. An AI item only counts at index 0..2, so a feature at aiItems index 3
     * gives null.
     */
    fun buildInstructionTarget(feature: String): OnboardingUiState? {
        val all = ArrayList<Item>()
        all.addAll(uiState7.value.freeCountedServices)
        all.addAll(uiState7.value.paidCountedServices)

        val target = all.find { it.key == feature } ?: return null

        val topIndex = uiState7.value.freeCountedServices
            .indexOfFirst { it.key == feature }
            .takeIf { it >= 0 }

        val bottomIndex = uiState7.value.paidCountedServices
            .indexOfFirst { it.key == feature }
            .takeIf { it in 0..2 }

        // A key present in both lists takes its service index, and isBackdrop is then true.
        val startIndex = topIndex ?: bottomIndex ?: return null

        return OnboardingUiState(
            instructionTarget = target,
            isBackdrop = topIndex != null,
            itemCount = uiState7.value.freeCountedServices.size,
            isLayout = true,
            animationIndex = startIndex,
        )
    }

    /**
     * When the queue ends up empty, including when it already was, the video enhancer instruction
     * can be offered once.
     */
    fun consumeFirstSection() {
        val next = ArrayList(homeSectionsState.value.popups)
        if (next.isNotEmpty()) {
            next.removeAt(0)
        }

        if (next.isEmpty()) {
            val status = IxveLioApplication.instance.getIntPref(
                "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS",
            )
            if (status == 1 && isFeatureEnabled("enhance_video")) {
                // The status moves from 1 to 2 before the target is built, so a null target still
                // marks it as done and it never repeats.
                IxveLioApplication.instance.putIntPref(
                    "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS",
                    2,
                )
                val instructionState = buildInstructionTarget("enhance_video")
                if (instructionState != null) {
                    pendingInstructionState.update { instructionState }
                }
            }
        }

        homeSectionsState.update { it.copy(next) }
    }

    fun isFeatureEnabled(feature: String): Boolean {
        return uiState7.value.isFeatureEnabled(feature)
    }

    /**
     * Appends to a copy so the StateFlow receives a new list instance.
     */
    fun addSection(section: PopupItem) {
        val next = ArrayList(homeSectionsState.value.popups)
        next.add(section)
        homeSectionsState.update { it.copy(next) }
    }
}
