// Stand-in for Compose UI's R8-renamed CompositionLocals file facade (androidx.compose.ui.platform
// CompositionLocalsKt): f = LocalDensity.
package i2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

object n1_2 {
    @JvmField val f: ProvidableCompositionLocal<Density> = LocalDensity
}
