package app.billing

import config.JvmTypes
import ix.isAlwaysEnabled
import ix.isUserSubscribedBlocking
import ixvelio.app.remove.data.AppConfig
import ixvelio.app.remove.data.PremiumPlan

/**
 * The app's Remote Config values and the free-user checks built on them. Each value is read when
 * asked for, so a newly activated config is seen at once.
 */
object CounterManager {

    /** APP_CONFIG, or every switch off when it is unset. */
    @JvmStatic
    fun config(): AppConfig = JvmTypes.get(AppConfig::class.java, "APP_CONFIG") ?: AppConfig(null)

    /** The plans of PREMIUM_PLANS, or null when it is unset. */
    @JvmStatic
    fun getPremiumPlans(): List<PremiumPlan>? =
        JvmTypes.get(Array<PremiumPlan>::class.java, "PREMIUM_PLANS")?.toList()

    /**
     * True for a free user: neither always enabled nor holding an active subscription. Reads the
     * DataStore, blocking until its first value.
     */
    @JvmStatic
    fun isEligible(): Boolean = !isAlwaysEnabled() && !isUserSubscribedBlocking()

    /** Ads are only for free users. */
    @JvmStatic
    fun canShowAds(): Boolean = isEligible()
}
