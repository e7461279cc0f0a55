/*
 * Holds the account screen's state in a MutableStateFlow of AccountUiState. init seeds the name
 * and email from the current user of the "sign_in_firebase" Firebase app, then launches four
 * coroutines in viewModelScope that each receive this view model. The public update methods hand
 * their argument to small helper objects that are also given this view model.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.billing.AuthRepository

class AccountViewModel(
    val repository: AuthRepository
) : ViewModel() {
    @JvmField
    val _uiState = MutableStateFlow(AccountUiState())

    init {
        val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
        val user = auth.currentUser
        _uiState.update {
            it.copy(
                username = user?.displayName,
                // Fall back to the second provider's email when the user has none
                email = user?.email?.takeIf { e -> e.isNotEmpty() } ?: user?.providerData?.getOrNull(1)?.email
            )
        }
        // These coroutines run concurrently. Each write goes through update with copy, so it
        // changes only its own fields and keeps the others.
        viewModelScope.launch { loadSubscriptionState(this@AccountViewModel) }
        viewModelScope.launch(block = CollectAccountDataEffect(this@AccountViewModel))
        viewModelScope.launch(block = CollectProfileDataEffect(this@AccountViewModel))
        viewModelScope.launch(block = CollectSubscriptionEffect(this@AccountViewModel))
    }

    fun updateHasPremiumPlan(premium: Any?) {
        PremiumFlagUpdater(this, null).invoke(premium, null)
    }

    /** The expiry date's label (DateLabelUpdater); with no stored expiry the label is left as it is. */
    fun updateSubscriptionLabel(periodType: String?, billingIssue: Boolean, expiryDate: Long?) {
        if (expiryDate != null) {
            DateLabelUpdater(this, null).invoke(expiryDate, null)
        }
    }

    fun updateQuotaEnabled(enabled: Boolean) {
        PricingFlagCollector(this, null).invoke(enabled, null)
    }
}
