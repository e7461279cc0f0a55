package app.home

import android.content.Context
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.util.orFalse

/**
 * Subclasses supply only the title; the remaining count comes from resultState in this shared
 * base.
 */
abstract class BaseCounterViewModel(
    bitmapHandler: AppRepository,
    subscriptionRepository: BillingManager,
    context: Context,
    call: ApiService
) : PremiumViewModel(bitmapHandler, subscriptionRepository, context, call) {
    /**
     * Derived from resultState; isExhausted reads its current value directly instead of
     * collecting.
     */
    val remaining: iq.g1_2 = iq.l1_2.u(
        RemainingFlow(resultState, this, 0),
        androidx.lifecycle.g1_2.i(this),
        iq.o1_2.b,
        0
    )

    abstract fun getTitle(): String

    // True once the remaining count is known and no longer positive.
    val isExhausted: Boolean
        get() = ((remaining.a as iq.y1_2).value as Int?)?.let { it <= 0 }.orFalse()
}
