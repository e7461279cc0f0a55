// Stand-in for Compose UI's R8-renamed Modifier (i1.o_2), Modifier.Companion (i1.l_2.a) and
// Alignment.Companion (i1.b_2), Alignment.Vertical (i1.f_2): the real types and values under the used names.
package i1

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias o_2 = Modifier
typealias g_2 = Alignment
typealias f_2 = Alignment.Vertical

/** then */
fun Modifier.j(other: Modifier): Modifier = then(other)

object l_2 {
    @JvmField val a: Modifier = Modifier
}

/** Alignment.Companion's values, in declaration order. */
object b_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val g: Alignment = Alignment.BottomStart
    @JvmField val h: Alignment = Alignment.BottomCenter
    @JvmField val i: Alignment = Alignment.BottomEnd
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val l: Alignment.Vertical = Alignment.Bottom
    @JvmField val m: Alignment.Horizontal = Alignment.Start
    @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val o: Alignment.Horizontal = Alignment.End
}
