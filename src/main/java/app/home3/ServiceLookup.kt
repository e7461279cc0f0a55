/*
 * Resolves one dependency per kind from the object returned by d_2.r(activity): 0 gives
 * AppRepository, 1 gives BillingManager and any other value gives EnhanceTaskRepository.
 */
package app.home3

import com.bumptech.glide.d_2
import app.billing.AppRepository
import app.billing.BillingManager
import app.billing.EnhanceTaskRepository
import ixvelio.app.remove.screen.home.HomeComposeActivity

class ServiceLookup(
    private val activity: HomeComposeActivity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> d_2.r(activity).get<Any>(AppRepository::class, null, null)
            1 -> d_2.r(activity).get<Any>(BillingManager::class, null, null)
            else -> d_2.r(activity).get<Any>(EnhanceTaskRepository::class, null, null)
        }
    }
}
