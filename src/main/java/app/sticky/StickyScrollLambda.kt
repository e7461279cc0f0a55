/*
 * Wraps one of six static StickyHeaderLinearLayoutManager calls that take the manager and a c2_2,
 * chosen by selector, so the call can run later as a zero-argument function.
 */
package app.sticky

import androidx.recyclerview.widget.c2_2
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import kotlin.jvm.internal.Lambda

class StickyScrollLambda(
    val layoutManager: StickyHeaderLinearLayoutManager,
    val recycler: c2_2,
    val selector: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    // The selector picks which of the manager's scroll computations runs
    override fun invoke(): Any? {
        // Selectors 0 to 4 map to d, e, f, h and i in turn; 5 and any other value, negatives
        // included, fall through to j.
        return when (selector) {
            0 -> StickyHeaderLinearLayoutManager.d(layoutManager, recycler)
            1 -> StickyHeaderLinearLayoutManager.e(layoutManager, recycler)
            2 -> StickyHeaderLinearLayoutManager.f(layoutManager, recycler)
            3 -> StickyHeaderLinearLayoutManager.h(layoutManager, recycler)
            4 -> StickyHeaderLinearLayoutManager.i(layoutManager, recycler)
            else -> StickyHeaderLinearLayoutManager.j(layoutManager, recycler)
        }
    }
}
