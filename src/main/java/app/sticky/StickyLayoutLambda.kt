/*
 * Defers a call into StickyHeaderLinearLayoutManager: invoke passes the captured manager, anchor
 * position, state and recycler to m or n.
 */
package app.sticky

import androidx.recyclerview.widget.c2_2
import androidx.recyclerview.widget.v1_2
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import kotlin.jvm.internal.Lambda

class StickyLayoutLambda(
    val layoutManager: StickyHeaderLinearLayoutManager,
    val anchorPosition: Int,
    val state: v1_2,
    val recycler: c2_2,
    val selector: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Selector 0 runs m; every other value, including negatives, runs n.
        return when (selector) {
            0 -> StickyHeaderLinearLayoutManager.m(layoutManager, anchorPosition, state, recycler)
            else -> StickyHeaderLinearLayoutManager.n(layoutManager, anchorPosition, state, recycler)
        }
    }
}
