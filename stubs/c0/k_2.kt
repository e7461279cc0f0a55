// Stand-in for Compose foundation-layout's R8-renamed Arrangement: a = Start, b = End, c = Top, e = Center;
// b(sizes, out, reverse) is placeLeftOrTop, c(totalSize, sizes, out, reverse) placeRightOrBottom.
package c0

import androidx.compose.foundation.layout.Arrangement

object k_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    /** placeLeftOrTop: the items one after another from 0 */
    @JvmStatic
    fun b(size: IntArray, outPosition: IntArray, reverseInput: Boolean) {
        var current = 0
        for (index in size.indices) {
            val i = if (reverseInput) size.size - 1 - index else index
            outPosition[i] = current
            current += size[i]
        }
    }

    /** placeRightOrBottom: the items one after another, ending at totalSize */
    @JvmStatic
    fun c(totalSize: Int, size: IntArray, outPosition: IntArray, reverseInput: Boolean) {
        var current = totalSize - size.sum()
        for (index in size.indices) {
            val i = if (reverseInput) size.size - 1 - index else index
            outPosition[i] = current
            current += size[i]
        }
    }
}
