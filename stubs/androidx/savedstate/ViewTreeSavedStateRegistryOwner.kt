// Stands in for androidx.savedstate:savedstate (Android part): ViewTreeSavedStateRegistryOwner, the
// SavedStateRegistryOwner set on a view or its nearest ancestor.
@file:JvmName("ViewTreeSavedStateRegistryOwner")

package androidx.savedstate

import android.view.View
import java.util.WeakHashMap

private val owners = WeakHashMap<View, SavedStateRegistryOwner>()

@JvmName("set")
fun View.setViewTreeSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
    if (owner == null) owners.remove(this) else owners[this] = owner
}

@JvmName("get")
fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? {
    var view: View? = this
    while (view != null) {
        owners[view]?.let { return it }
        view = view.parent as? View
    }
    return null
}
