// Stand-in for Compose foundation's R8-renamed image measure policy (x0_2.a, Image's EmptyMeasurePolicy): the
// layout takes the smallest size its constraints allow and places nothing.
package x

import androidx.compose.ui.layout.MeasurePolicy

object x0_2 {
    @JvmField val a: MeasurePolicy = MeasurePolicy { _, constraints ->
        layout(constraints.minWidth, constraints.minHeight) {}
    }
}
