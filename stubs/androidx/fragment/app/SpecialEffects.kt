// Stand-in for androidx.fragment's R8-renamed SpecialEffectsController (l_2), the container's controller
// of fragment transitions, and its factory (e2). Only what callers use: a controller made for a container.
package androidx.fragment.app

import android.view.ViewGroup

open class l_2(@JvmField val container: ViewGroup)

/** SpecialEffectsControllerFactory: makes a container's controller. */
fun interface e2 {
    fun createController(container: ViewGroup): l_2
}
