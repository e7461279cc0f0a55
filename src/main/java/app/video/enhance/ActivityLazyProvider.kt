/*
 * Supplies lazily created dependencies for VideoEnhancerActivity as a function object, where kind
 * 0 returns the AdManager from the activity's Koin scope and any other kind resolves
 * VideoEnhancerViewModel.
 */
package app.video.enhance

import ads.AdManager
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

class ActivityLazyProvider(
    private val activity: VideoEnhancerActivity,
    private val kind: Int
) : () -> Any? {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        // Only 0 picks the AdManager; every other value falls through to the view model branch.
        return when (kind) {
            0 -> activity.getKoinScope().get<AdManager>()
            else -> {
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                // The view model is kept in the activity's own ViewModelStore, so it lives as long
                // as that store does.
                resolveViewModel(
                    VideoEnhancerViewModel::class,
                    viewModelStore,
                    extras = extras,
                    scope = activity.getKoinScope()
                )
            }
        }
    }
}
