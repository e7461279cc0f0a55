package settings.ui

import android.content.Context
import app.auth2.ApiService
import app.billing.BillingManager
import app.home.PremiumViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import app.billing.AppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * The settings screen's state, on PremiumViewModel's four (app/di/KoinDefinition.kt id 20): whether the
 * sign-in account is signed in, with its name, and the discount of the store's plans (the largest cut an
 * introductory price makes on a plan's recurring price, in percent; 0 when none).
 */
class SettingViewModel(
    bitmapHandler: AppRepository,
    subscriptionRepository: BillingManager,
    context: Context,
    call: ApiService,
) : PremiumViewModel(bitmapHandler, subscriptionRepository, context, call) {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    val discount = subscriptionRepository.productDetails.map { plans ->
        plans.orEmpty().maxOfOrNull { plan ->
            val phases = plan.discountOffer?.pricingPhases?.pricingPhaseList.orEmpty()
            val first = phases.firstOrNull()?.priceAmountMicros ?: 0L
            val recurring = phases.lastOrNull()?.priceAmountMicros ?: 0L
            if (phases.size > 1 && first > 0 && recurring > 0) (100 - first * 100 / recurring).toInt() else 0
        } ?: 0
    }

    init {
        val user = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).currentUser
        _uiState.value = UiState(user != null, user?.displayName)
    }
}
