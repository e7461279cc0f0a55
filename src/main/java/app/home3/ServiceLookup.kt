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
        // Kind 0 gives AppRepository, 1 gives BillingManager, and any other value gives
        // EnhanceTaskRepository.
        return when (kind) {
            0 -> d_2.r(activity).a(null, null, AppRepository::class)
            1 -> d_2.r(activity).a(null, null, BillingManager::class)
            else -> d_2.r(activity).a(null, null, EnhanceTaskRepository::class)
        }
    }
}
