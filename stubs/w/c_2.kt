// Stand-in for Compose animation-core's R8-renamed Animatable (w.c_2): d() is its current value.
package w

import androidx.compose.animation.core.Animatable

typealias c_2 = Animatable<*, *>

fun Animatable<*, *>.d(): Any? = value
