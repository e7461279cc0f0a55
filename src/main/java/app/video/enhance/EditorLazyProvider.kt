/*
 * Generic counterpart for VideoEnhancerEditorActivity: kind 0 yields the AdManager from the
 * activity's Koin scope, and any other kind resolves ClearVideoScheduler as a view model held in
 * the activity's ViewModelStore, with the result cast to T.
 */
package app.video.enhance

import ads.AdManager
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity

class EditorLazyProvider<T>(
    private val activity: VideoEnhancerEditorActivity,
    private val kind: Int
) : () -> T {

    @OptIn(KoinInternalApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // The cast to T is unchecked because of erasure, so a caller that declares the wrong T
        // fails later, where the value is used.
        return when (kind) {
            0 -> activity.getKoinScope().get<AdManager>()
            else -> {
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                resolveViewModel(
                    ClearVideoScheduler::class,
                    viewModelStore,
                    extras = extras,
                    scope = activity.getKoinScope()
                )
            }
        } as T
    }
}
