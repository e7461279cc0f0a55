/*
 * Gives PremiumViewModel subclasses a remaining count as a StateFlow and a title hook. The count
 * comes from RemainingFlow over results() and is kept hot in viewModelScope.
 */
package app.home

import android.content.Context
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import ix.orFalse
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

abstract class BaseCounterViewModel(
    bitmapHandler: AppRepository,
    subscriptionRepository: BillingManager,
    context: Context,
    call: ApiService
) : PremiumViewModel(bitmapHandler, subscriptionRepository, context, call) {
    /**
     * SharingStarted.Eagerly starts collecting at construction, so value is 0 until RemainingFlow
     * first emits.
     */
    val remaining: StateFlow<Int> = RemainingFlow(results(), this, 0).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        0
    )

    abstract fun getTitle(): String

    // True once the remaining count is known and no longer positive.
    val isExhausted: Boolean
        get() = (remaining.value as Int?)?.let { it <= 0 }.orFalse()
}
