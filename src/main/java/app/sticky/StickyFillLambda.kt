/*
 * Captures a layout manager, a view, a position and two further arguments, so that a later invoke
 * runs the manager's static k with exactly those values.
 */
package app.sticky

import android.view.View
import androidx.recyclerview.widget.c2_2
import androidx.recyclerview.widget.v1_2
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import kotlin.jvm.internal.Lambda

class StickyFillLambda(
    val layoutManager: StickyHeaderLinearLayoutManager,
    val view: View,
    val position: Int,
    val state: v1_2,
    val recycler: c2_2,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return StickyHeaderLinearLayoutManager.k(layoutManager, view, position, state, recycler)
    }
}
