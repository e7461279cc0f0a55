/*
 * Supplies settings dependencies on demand as a Function0, so an instance can back a lazy
 * property. Every call to invoke resolves again through the activity's scope. The view model
 * branch passes the activity's view model store and default creation extras along with that scope.
 */
package settings.ui

import app.remove.handlers.ConsentManager
import com.bumptech.glide.d_2
import com.facebook.appevents.i_2
import injection.resolve
import ixvelio.app.remove.screen.setting.SettingActivity

// kind 0 supplies the consent manager, any other kind the settings view model
class SettingLazyProvider(
    private val activity: SettingActivity,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            d_2.r(activity).resolve(null, null, ConsentManager::class)
        }

        else -> {
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val scope = d_2.r(activity)
            i_2.E(SettingViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope)
        }
    }
}
