// Stand-in for androidx.fragment's R8-renamed SpecialEffectsController (l_2), the container's controller
// of fragment transitions (its factory is e2, in e2.kt). Only what callers use: a controller made for a container.
package androidx.fragment.app

import android.view.ViewGroup

open class l_2(@JvmField val container: ViewGroup)
