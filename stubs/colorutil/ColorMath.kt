// Stand-in for core's R8-renamed ColorUtils (colorutil.ColorMath): tempArray the thread-local scratch array for
// XYZ conversions, withAlpha = setAlphaComponent, composite = compositeColors (source over, alpha blended).
package colorutil

import android.graphics.Color

object ColorMath {
    @JvmField val tempArray: ThreadLocal<DoubleArray> = ThreadLocal()

    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int {
        if (alpha < 0 || alpha > 255) throw IllegalArgumentException("alpha must be between 0 and 255.")
        return (color and 0x00ffffff) or (alpha shl 24)
    }

    @JvmStatic
    fun composite(foreground: Int, background: Int): Int {
        val bgAlpha = Color.alpha(background)
        val fgAlpha = Color.alpha(foreground)
        val a = 0xFF - (0xFF - bgAlpha) * (0xFF - fgAlpha) / 0xFF
        fun channel(fg: Int, bg: Int) = if (a == 0) 0 else (0xFF * fg * fgAlpha + bg * bgAlpha * (0xFF - fgAlpha)) / (a * 0xFF)
        return Color.argb(
            a,
            channel(Color.red(foreground), Color.red(background)),
            channel(Color.green(foreground), Color.green(background)),
            channel(Color.blue(foreground), Color.blue(background)),
        )
    }
}
