// Stands in for androidx.lifecycle:lifecycle-viewmodel (Android part): ViewTreeViewModelStoreOwner, the
// ViewModelStoreOwner set on a view or its nearest ancestor.
@file:JvmName("ViewTreeViewModelStoreOwner")

package androidx.lifecycle

import android.view.View
import java.util.WeakHashMap

private val owners = WeakHashMap<View, ViewModelStoreOwner>()

@JvmName("set")
fun View.setViewTreeViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner?) {
    if (viewModelStoreOwner == null) owners.remove(this) else owners[this] = viewModelStoreOwner
}

@JvmName("get")
fun View.findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? {
    var view: View? = this
    while (view != null) {
        owners[view]?.let { return it }
        view = view.parent as? View
    }
    return null
}
