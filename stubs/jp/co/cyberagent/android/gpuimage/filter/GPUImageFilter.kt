// Stand-in for GPUImage for Android (jp.co.cyberagent.android:gpuimage, an Android-only AAR that renders
// with OpenGL ES): a filter here works on the CPU, on the ARGB pixels of a bitmap. The base filter
// leaves them as they are.
package jp.co.cyberagent.android.gpuimage.filter

open class GPUImageFilter {
    /** Filters [pixels] (ARGB, [width] x [height], row by row) in place. */
    open fun applyTo(pixels: IntArray, width: Int, height: Int) {}

    companion object {
        @JvmStatic
        fun argb(a: Int, r: Float, g: Float, b: Float): Int =
            (a shl 24) or (clamp(r) shl 16) or (clamp(g) shl 8) or clamp(b)

        @JvmStatic
        fun clamp(v: Float): Int = (v * 255f + 0.5f).toInt().coerceIn(0, 255)
    }
}

/** Runs its filters one after the other. */
open class GPUImageFilterGroup(val filters: List<GPUImageFilter>) : GPUImageFilter() {
    override fun applyTo(pixels: IntArray, width: Int, height: Int) {
        filters.forEach { it.applyTo(pixels, width, height) }
    }
}

/**
 * Recolours through a look-up table image (GPUImage's 512x512 layout: 8x8 squares of 64x64, blue picks
 * the square, red and green the cell), mixed with the original by the intensity.
 */
open class GPUImageLookupFilter @JvmOverloads constructor(private var intensity: Float = 1f) : GPUImageFilter() {
    private var lut: IntArray? = null
    private var lutWidth = 0

    fun setBitmap(bitmap: android.graphics.Bitmap?) {
        if (bitmap == null) {
            lut = null
            return
        }
        lutWidth = bitmap.width
        lut = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    }

    fun setIntensity(intensity: Float) {
        this.intensity = intensity
    }

    override fun applyTo(pixels: IntArray, width: Int, height: Int) {
        val table = lut ?: return
        if (lutWidth < 512 || table.size < 512 * 512) return
        for (i in pixels.indices) {
            val c = pixels[i]
            val r = (c shr 16) and 0xFF
            val g = (c shr 8) and 0xFF
            val b = c and 0xFF
            val square = b * 63 / 255
            val x = (square % 8) * 64 + r * 63 / 255
            val y = (square / 8) * 64 + g * 63 / 255
            val t = table[y * lutWidth + x]
            val mix = { o: Int, n: Int -> (o + (n - o) * intensity).toInt().coerceIn(0, 255) }
            pixels[i] = (c and -0x1000000) or (mix(r, (t shr 16) and 0xFF) shl 16) or
                (mix(g, (t shr 8) and 0xFF) shl 8) or mix(b, t and 0xFF)
        }
    }
}
