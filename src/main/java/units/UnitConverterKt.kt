/*
 * Converts a length given in a unit to pixels at a given dpi.
 */
package units

fun Float.toPixels(unit: String, dpi: Int): Float {
    val num = this
    return if (unit.equals("px", true) || unit.equals("pixel", true)) {
        num
    } else {
        // Any unit other than px, pixel, cm or mm is multiplied by dpi as if in inches: 2.54 cm at
        // 300 dpi gives 1 inch, which is 300 px.
        val num2 = when {
            unit == "cm" -> num / 2.54F
            unit == "mm" -> num / 25.4F
            else -> num
        }
        num2 * dpi
    }
}
