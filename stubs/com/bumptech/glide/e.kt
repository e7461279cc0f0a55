// Stand-in for an R8-merged utility class placed in Glide's package (com.bumptech.glide.e), as the layer
// editor's outline and shadow menus call it: w clamps a value into a slider's range, Q writes a colour
// as "#RRGGBB".
package com.bumptech.glide

object e {
    @JvmStatic
    fun w(value: Int, min: Float, max: Float): Float = value.toFloat().coerceIn(min, max)

    @JvmStatic
    fun Q(color: Int): String = String.format("#%06X", 0xFFFFFF and color)
}
