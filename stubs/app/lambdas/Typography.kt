// Stand-in for material3's R8-renamed Typography (u4_2) and ColorScheme (g0_2): the real types; the
// Typography fields a..o are its 15 styles in declaration order (display, headline, title, body, label;
// Large/Medium/Small each). Callers import app.lambdas.* for the field names.
package app.lambdas

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

typealias u4_2 = Typography
typealias g0_2 = ColorScheme

val Typography.a: TextStyle get() = displayLarge
val Typography.b: TextStyle get() = displayMedium
val Typography.c: TextStyle get() = displaySmall
val Typography.d: TextStyle get() = headlineLarge
val Typography.e: TextStyle get() = headlineMedium
val Typography.f: TextStyle get() = headlineSmall
val Typography.g: TextStyle get() = titleLarge
val Typography.h: TextStyle get() = titleMedium
val Typography.i: TextStyle get() = titleSmall
val Typography.j: TextStyle get() = bodyLarge
val Typography.k: TextStyle get() = bodyMedium
val Typography.l: TextStyle get() = bodySmall
val Typography.m: TextStyle get() = labelLarge
val Typography.n: TextStyle get() = labelMedium
val Typography.o: TextStyle get() = labelSmall
