/*
 * When d is 0, rebuilds a PagerState from a saved list, reading the page from index 0 and the
 * offset from index 1, the order b_2 writes. Any other d returns Unit.
 */
package f0

import androidx.compose.foundation.pager.PagerState

class c_2(@JvmField val d: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? =
        when (d) {
            0 -> {
                val list = value as List<*>
                PagerState(
                    list[0] as Int,
                    list[1] as Float,
                    a2.b_2(list, 19)
                )
            }
            else -> Unit
        }

    companion object {
        @JvmField
        val e = c_2(0)

        @JvmField
        val f = c_2(1)
    }
}
