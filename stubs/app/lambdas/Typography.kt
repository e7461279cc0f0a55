// Stand-in for material3's R8-renamed Typography (u4_2) and ColorScheme (g0_2): the real types (the
// renamer's copy of t0's: the field names a..o are in stubs/t0/Typography.kt).
package app.lambdas

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography

typealias u4_2 = Typography
typealias g0_2 = ColorScheme
