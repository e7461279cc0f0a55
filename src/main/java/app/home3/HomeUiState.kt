package app.home3

import ixvelio.app.remove.data.PremiumPlan
import ixvelio.app.remove.screen.home.service.model.HomeServiceItem
import services.EditorService
import servicesheet.ServiceSheetUiState

/**
 * What home shows: the premium plans, the counted services of the free (TIER1) and paid (TIER2)
 * plans, the sections from HOME_USECASES_CONFIG, whether the user is pro, and the limited deal.
 * A new state is empty and not pro.
 */
data class HomeUiState(
    val plans: List<PremiumPlan> = emptyList(),
    val freeCountedServices: List<EditorService> = emptyList(),
    val paidCountedServices: List<EditorService> = emptyList(),
    val services: List<HomeServiceItem> = emptyList(),
    val isPro: Boolean = false,
    val limitedDealAvailable: Boolean = false,
    /** When the deal countdown started, in epoch ms. */
    val limitedDealStart: Long = 0L,
    val limitedDealDuration: Long = 0L,
    /** The deal's gift box colour as "#RRGGBB", or null for the default. */
    val giftBoxColor: String? = null,
    /** A limited deal shown inline rather than queued as a popup. */
    val limitedDeal: LimitedDealData? = null,
    val hasVideoEnhancer: Boolean = false,
    /** An action home runs once (app.home.ClickAction kind 6 clears it before scrolling the list to its top). */
    val pendingAction: Any? = null,
) : ServiceSheetUiState {
    /** Home's service list: the free counted services on top, the paid ones below. */
    override val topServices: List<EditorService> get() = freeCountedServices
    override val moreServices: List<EditorService> get() = paidCountedServices

    /** Home's optional animation overlay (Remote Config HOME_ANIMATION_CONFIG; off when unset). */
    val animationConfig: HomeAnimationConfig get() = HomeAnimationConfig.current()

    /** A feature is on when one of home's sections has a card for it. */
    fun isFeatureEnabled(feature: String): Boolean =
        services.any { section -> section.items.any { it.id == feature } }
}
