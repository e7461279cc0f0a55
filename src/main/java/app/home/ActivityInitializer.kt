package app.home

import ads.AdManager
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * BaseActivity's lazy values, from Koin: kind 0 the AdManager, kind 1 the screen's
 * PremiumViewModel (kept in the activity's ViewModelStore).
 */
class ActivityInitializer<T>(private val activity: BaseActivity, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> activity.get<AdManager>()
        1 -> activity.getViewModel<PremiumViewModel>()
        else -> throw IllegalArgumentException("no initializer of kind $kind")
    } as T
}
