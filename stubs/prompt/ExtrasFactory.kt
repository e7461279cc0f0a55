// Stand-in for Koin compose's Bundle.toExtras(viewModelStoreOwner) (renamed prompt.ExtrasFactory.fromBundle): the
// CreationExtras that hand a navigation entry's arguments to the view model's SavedStateHandle.
package prompt

import android.os.Bundle
import androidx.activity.toSavedState
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistryOwner

object ExtrasFactory {
    @JvmStatic
    fun fromBundle(bundle: Bundle, owner: ViewModelStoreOwner): CreationExtras? = MutableCreationExtras().apply {
        set(androidx.lifecycle.DEFAULT_ARGS_KEY, bundle.toSavedState())
        set(VIEW_MODEL_STORE_OWNER_KEY, owner)
        if (owner is SavedStateRegistryOwner) set(SAVED_STATE_REGISTRY_OWNER_KEY, owner)
    }
}
