// Stand-in for Compose foundation-layout's R8-renamed Arrangement: a = Start, b = End, c = Top, e = Center.
package c0

import androidx.compose.foundation.layout.Arrangement

object k_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
}
