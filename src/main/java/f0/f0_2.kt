/*
 * Picks a page index from the state e, with d choosing which rule applies.
 */
package f0

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import kotlin.math.abs
import kotlin.math.min

class f0_2(@JvmField val e: g0_2, @JvmField val d: Int) : () -> Any {

    override fun invoke(): Any =
        when (d) {
            0 -> if (e.j.a()) e.s.l() else e.j()
            else -> {
                val page: Int
                if (!e.j.a()) {
                    page = e.j()
                } else {
                    val r: ParcelableSnapshotMutableIntState = e.r
                    page = if (r.l() != -1) {
                        r.l()
                    } else if (abs(e.c.c.l()) >= abs(min(e.p.k0(m0_2.a), e.m() / 2.0f) / e.m())) {
                        if (e.F.getValue() as Boolean) e.d + 1 else e.d
                    } else {
                        e.j()
                    }
                }
                e.i(page)
            }
        }
}
