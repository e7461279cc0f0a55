package billing

import app.billing.CounterManager

/** Whether the user has the paid tools' larger limits: anyone the free-user check (CounterManager) leaves out. */
object PremiumManager {
    @JvmStatic
    fun isPremium(): Boolean = !CounterManager.isEligible()
}
