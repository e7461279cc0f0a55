/*
 * Loads home-screen data from CounterManager and from the HOME_USECASES_CONFIG entry of JvmTypes.
 * It maps that config into HomeServiceItem rows and writes everything into uiState7 in a single
 * update. Each title comes from a string resource looked up by name, then from the raw title, then
 * falls back to an empty string.
 */
package app.home3

import android.content.Context
import config.JvmTypes
import ix.getStringByName
import ix.isAlwaysEnabled
import ix.orFalse
import jt.PlanTier
import app.billing.CounterManager
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.data.HomeService
import ixvelio.app.remove.screen.home.service.model.HomeServiceItem
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem

class HomeServicesLoader(private val homeViewModel: HomeViewModel, private val context: Context) {
    suspend fun load() {
        // Missing premium plans become an empty list rather than null.
        val plans = CounterManager.getPremiumPlans().orEmpty()
        // Items are split by tier: TIER1 becomes the free counted services and TIER2 the paid
        // ones, and items of any other tier go to neither.
        val tier1 = CounterManager.items().filter { it.tier == PlanTier.TIER1 }
        val tier2 = CounterManager.items().filter { it.tier == PlanTier.TIER2 }
        // If the config entry or its services list is null, services stays null and becomes an
        // empty list in the update below.
        val services =
            JvmTypes.get(HomeService::class.java, "HOME_USECASES_CONFIG")?.services?.map { serviceItem ->
                val title = context.getStringByName(serviceItem.titleIdName) ?: serviceItem.title ?: ""
                val items = serviceItem.items.orEmpty().map { useCase ->
                    HomeServiceUseCaseItem(
                        id = useCase.id,
                        title = context.getStringByName(useCase.titleIdName) ?: useCase.title ?: "",
                        showTitle = useCase.showTitle ?: true,
                        imageUrl = useCase.imageUrl ?: "",
                        gifUrl = useCase.gifUrl ?: "",
                        showProIcon = useCase.proIcon.orFalse(),
                        deepLink = useCase.deepLink ?: "",
                        gridCol = serviceItem.gridCol ?: "",
                        ratio = serviceItem.ratio
                    )
                }
                HomeServiceItem(
                    id = serviceItem.id,
                    title = title,
                    items = items,
                    badge = serviceItem.badge ?: ""
                )
            }
        homeViewModel.uiState7.update { current ->
            current.copy(
                plans = plans,
                freeCountedServices = tier1,
                paidCountedServices = tier2,
                services = services.orEmpty().filter { item ->
                    !item.id.contains("banner_ads") || !isAlwaysEnabled()
                },
                hasVideoEnhancer = CounterManager.items().any { it.key == "assistant" })
        }
    }
}
