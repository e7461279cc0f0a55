package app.premium

import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** The premium screen's event collection while it is started: its loading events and restored purchases. */
suspend fun PremiumViewModel.collectEvents(activity: PremiumPlanActivity) = coroutineScope {
    launch { PremiumPlanPriceCollector(activity) }
    launch { PremiumPlanEventCollector(activity) }
}
