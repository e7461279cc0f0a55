/*
 * Reports the pager's pageCount; both branches of d return the same value.
 */
package f0

import androidx.compose.foundation.pager.PagerState

class f_2(@JvmField val e: PagerState, @JvmField val d: Int) : () -> Any {

    override fun invoke(): Any =
        when (d) {
            0 -> e.pageCount
            else -> e.pageCount
        }
}
