// Stand-in for Compose foundation-layout's R8-renamed OffsetKt: b(m, offset) = m.offset { offset(this) } (the offset
// lambda takes the Density and gives the IntOffset).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(modifier: Modifier, offset: Function1<*, *>): Modifier = modifier.offset { (offset as (Density) -> IntOffset)(this) }
}
