/*
 * Looks up the home screen's dependency bundle and its view model through Koin, using the given
 * activity's scope for both.
 */
package norvitra.home

import dependency.HomeDependency
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity

/**
 * Resolves the home screen's dependencies from the activity's Koin scope.
 */
object HomeViewModelProvider {
    @OptIn(KoinInternalApi::class)
    fun provideHomeDependency(activity: NorviTraHomeComposeActivity): HomeDependency =
        activity.getKoinScope().get<HomeDependency>()

    @OptIn(KoinInternalApi::class)
    fun provideHomeViewModel(activity: NorviTraHomeComposeActivity): NorviTraHomeViewModel {
        val viewModelStore = activity.viewModelStore
        val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // Resolving against the activity's ViewModelStore means repeated calls for the same
        // activity, including after a configuration change, return the instance already held in
        // that store rather than a new one.
        return resolveViewModel(
            NorviTraHomeViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = scope
        )
    }
}
