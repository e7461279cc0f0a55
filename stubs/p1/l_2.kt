// Stand-in for Compose UI graphics' R8-renamed AndroidPathMeasure (p1.l_2): a Compose PathMeasure. Desktop
// Compose measures skia paths, so the Android PathMeasure handed in is not the one used.
package p1

import androidx.compose.ui.graphics.PathMeasure

typealias l_2 = PathMeasure

@Suppress("UNUSED_PARAMETER")
fun l_2(measure: android.graphics.PathMeasure): PathMeasure = PathMeasure()
