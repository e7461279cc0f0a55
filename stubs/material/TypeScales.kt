// Stand-in for material3's Typography and LocalTypography under renamed names (the sign-in composables).
package material

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

typealias TypeScale = Typography

object TypeScales {
    @JvmField val local: ProvidableCompositionLocal<Typography> = t0.v4_2.a
}
