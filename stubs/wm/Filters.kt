// Stand-in for GPUImage's adjustment filters as R8 renamed them into wm (brightness, contrast,
// saturation, exposure, white balance, highlight/shadow, sharpen): each keeps its value ("current")
// as the shader uniform would, and recolours on the CPU (see GPUImageFilter). The short R8 names
// (a_2 ... l_2, d_2 their base) are the same classes.
package wm

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/** A GPUImage filter with float uniforms: apply(value, location) sets one. */
open class ImageFilter : GPUImageFilter() {
    open fun apply(value: Float, location: Int) {}

    /** Recolours each pixel's red, green and blue (0..1). */
    protected inline fun forEachRgb(pixels: IntArray, block: (FloatArray) -> Unit) {
        val rgb = FloatArray(3)
        for (i in pixels.indices) {
            val c = pixels[i]
            rgb[0] = ((c shr 16) and 0xFF) / 255f
            rgb[1] = ((c shr 8) and 0xFF) / 255f
            rgb[2] = (c and 0xFF) / 255f
            block(rgb)
            pixels[i] = argb(c ushr 24, rgb[0], rgb[1], rgb[2])
        }
    }
}

/** A filter an adjustment slider drives through one value. */
open class AdjustableFilter(@JvmField var current: Float) : ImageFilter() {
    @JvmField val range: Int = 0

    override fun apply(value: Float, location: Int) {
        current = value
    }
}

/** Adds brightness (-1..1, 0 none). */
class BrightnessFilter @JvmOverloads constructor(brightness: Float = 0f) : AdjustableFilter(brightness) {
    override fun applyTo(pixels: IntArray, width: Int, height: Int) = forEachRgb(pixels) { c ->
        for (i in 0..2) c[i] += current
    }
}

/** Contrast around mid grey (0..2, 1 none). */
class ContrastFilter @JvmOverloads constructor(contrast: Float = 1f) : AdjustableFilter(contrast) {
    override fun applyTo(pixels: IntArray, width: Int, height: Int) = forEachRgb(pixels) { c ->
        for (i in 0..2) c[i] = (c[i] - 0.5f) * current + 0.5f
    }
}

/** Saturation (0 grey .. 1 none .. 2). */
class SaturationFilter @JvmOverloads constructor(saturation: Float = 1f) : AdjustableFilter(saturation) {
    override fun applyTo(pixels: IntArray, width: Int, height: Int) = forEachRgb(pixels) { c ->
        val lum = 0.2125f * c[0] + 0.7154f * c[1] + 0.0721f * c[2]
        for (i in 0..2) c[i] = lum + (c[i] - lum) * current
    }
}

/** Exposure in stops (-10..10, 0 none). */
class ExposureFilter @JvmOverloads constructor(exposure: Float = 0f) : AdjustableFilter(exposure) {
    override fun applyTo(pixels: IntArray, width: Int, height: Int) = forEachRgb(pixels) { c ->
        val gain = Math.pow(2.0, current.toDouble()).toFloat()
        for (i in 0..2) c[i] *= gain
    }
}

/** White balance: warmer above 0, cooler below. */
class TemperatureFilter @JvmOverloads constructor(temperature: Float = 0f) : AdjustableFilter(temperature) {
    override fun applyTo(pixels: IntArray, width: Int, height: Int) = forEachRgb(pixels) { c ->
        c[0] += 0.05f * current
        c[2] -= 0.05f * current
    }
}

/** Lifts the shadows (0 none .. 1) and holds back the highlights (1 none .. 0). */
class ShadowFilter : AdjustableFilter(0f) {
    @JvmField var shadowValue = 0f
    @JvmField var highlightValue = 1f
    @JvmField val shadowRange = 0
    @JvmField val highlightRange = 1

    override fun applyTo(pixels: IntArray, width: Int, height: Int) = forEachRgb(pixels) { c ->
        val lum = 0.3f * c[0] + 0.59f * c[1] + 0.11f * c[2]
        val lift = shadowValue * (1f - lum) * (1f - lum) * 0.5f - (1f - highlightValue) * lum * lum * 0.5f
        for (i in 0..2) c[i] += lift
    }
}

/**
 * Sharpens by the 3x3 unsharp kernel. Its value (setValue) runs 0..10000, as the adjustment slider
 * maps it; the kernel's strength is a 2500th of it (GPUImage's sharpness 0..4).
 */
class SharpenFilter @JvmOverloads constructor(sharpness: Float = 0f) : AdjustableFilter(sharpness) {
    fun setValue(value: Float) {
        current = value / 2500f
    }

    override fun applyTo(pixels: IntArray, width: Int, height: Int) {
        if (current == 0f) return
        val src = pixels.copyOf()
        for (y in 0 until height) for (x in 0 until width) {
            var out = src[y * width + x] and -0x1000000
            for (shift in intArrayOf(16, 8, 0)) {
                fun at(px: Int, py: Int) = (src[py.coerceIn(0, height - 1) * width + px.coerceIn(0, width - 1)] shr shift) and 0xFF
                val v = at(x, y) * (1 + 4 * current) - current * (at(x - 1, y) + at(x + 1, y) + at(x, y - 1) + at(x, y + 1))
                out = out or (v.toInt().coerceIn(0, 255) shl shift)
            }
            pixels[y * width + x] = out
        }
    }
}

typealias d_2 = AdjustableFilter
typealias a_2 = BrightnessFilter
typealias b_2 = ContrastFilter
typealias g_2 = SaturationFilter
typealias h_2 = ExposureFilter
typealias i_2 = TemperatureFilter
typealias k_2 = ShadowFilter
typealias l_2 = SharpenFilter
