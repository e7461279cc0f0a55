// Stands in for androidx.lifecycle:lifecycle-runtime (Android part): ViewTreeLifecycleOwner. A view's
// LifecycleOwner is the one set on it or on the nearest ancestor (an activity sets it on its decor view, a
// fragment on its view).
@file:JvmName("ViewTreeLifecycleOwner")

package androidx.lifecycle

import android.view.View
import java.util.WeakHashMap

private val owners = WeakHashMap<View, LifecycleOwner>()

@JvmName("set")
fun View.setViewTreeLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    if (lifecycleOwner == null) owners.remove(this) else owners[this] = lifecycleOwner
}

@JvmName("get")
fun View.findViewTreeLifecycleOwner(): LifecycleOwner? {
    var view: View? = this
    while (view != null) {
        owners[view]?.let { return it }
        view = view.parent as? View
    }
    return null
}
