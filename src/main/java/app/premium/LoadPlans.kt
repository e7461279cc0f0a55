/*
 * Loads the purchasable plans for the premium screen. It reads the remote plan config and connects
 * the billing client if needed. It then matches the first product-details list against the
 * configured ids and writes the plans, the selected and default plan, and limited-deal data into
 * plansState. Loading and error states go out on uiState around this work.
 */
package app.premium

import app.billing.CounterManager
import billing.ProductOrderComparator
import ix.getLimitedDealCountdownStart
import ix.orFalse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import app.premium.DealType as PremiumScreenMode

suspend fun PremiumViewModel.loadPlans() {
        uiState.emit(LoadingState.ShowLoading)

        val premiumPlans = CounterManager.getPremiumPlans()
            ?: emptyList()

        // Keeps plans flagged to show, in PlanIndexComparator order, without null or empty ids;
        // this order later sorts the product details.
        val displayedProductIds = premiumPlans
            .asSequence()
            .filter { it.show.orFalse() }
            .sortedWith(PlanIndexComparator())
            .mapNotNull { it.productId }
            .filter { it.isNotEmpty() }
            .toList()

        // With nothing configured to show, loading stops here with an error and billing is never
        // touched.
        if (displayedProductIds.isEmpty()) {
            uiState.emit(LoadingState.HideLoading)
            uiState.emit(LoadingState.APIError)
            return
        }

        if (billingManager.isClientReady().not()) {
            val isConnecting = billingManager.connectClient()
            if (isConnecting) {
                billingManager.observeConnection()
            } else {
                uiState.emit(LoadingState.HideLoading)
                uiState.emit(LoadingState.APIError)
            }
        }

        val productDetails = billingManager.productDetails.first()

        // An empty list is an error. A null list takes the else branch and stores null details
        // with an empty plan list and no selection.
        if (productDetails?.isEmpty() == true) {
            uiState.emit(LoadingState.APIError)
        } else {
            val displayedPlans = productDetails
                ?.filter { it.productId in displayedProductIds }
                ?.sortedWith(ProductOrderComparator(displayedProductIds))

            val limitedDealConfig = CounterManager.limitedDealConfig()
            val limitedDealPlan = productDetails?.firstOrNull {
                limitedDealConfig.planId == it.productId
            }
            // In limited-deal mode, the deal product is searched in all product details, not only
            // displayed ones. Other modes pick the first displayed plan flagged isOpenAppPopup,
            // else the first displayed plan.
            val selectedPlan = when (plansState.value.screenMode) {
                PremiumScreenMode.LIMITED_DEAL -> {
                    limitedDealPlan ?: displayedPlans?.firstOrNull()
                }

                else ->
                    displayedPlans?.firstOrNull { it.premiumPlan?.isOpenAppPopup.orFalse() }
                        ?: displayedPlans?.firstOrNull()
            }
            val defaultSelectedPlan = when (plansState.value.screenMode) {
                PremiumScreenMode.POPUP,
                PremiumScreenMode.LIMITED_DEAL,
                PremiumScreenMode.FORCE_PRO, -> selectedPlan

                else -> displayedPlans?.firstOrNull()
            }
            val onboardingPlanConfig = CounterManager.getOnboardingPlanConfig()
            // A missing onboarding config or selected plan counts as false, so the toggle needs
            // both the config flag and a trial.
            val showToggle = onboardingPlanConfig?.showToggle.orFalse() && selectedPlan?.hasTrial().orFalse()

            plansState.update {
                it.copy(
                    productDetails = productDetails,
                    plans = displayedPlans.orEmpty(),
                    selectedPlan = selectedPlan,
                    defaultSelectedPlan = defaultSelectedPlan,
                    newUserMode = showToggle,
                    limitedDealStartTime = getLimitedDealCountdownStart(),
                    limitedDealDurationInMillis = limitedDealConfig.durationMillis,
                    limitedDealExpiryDateString = limitedDealConfig.expiryDateString,
                    limitedDealConfig = limitedDealConfig,
                )
            }
        }

        uiState.emit(LoadingState.HideLoading)
    }
