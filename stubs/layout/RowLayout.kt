// Stand-in for Compose foundation's Arrangement and rowMeasurePolicy under renamed names (the sign-in
// composables' rows).
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import composebridge.SelectionLowered

object Arrangements {
    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
}

object RowLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        SelectionLowered.rowMeasurePolicy(arrangement, alignment, composer, changed)
}
