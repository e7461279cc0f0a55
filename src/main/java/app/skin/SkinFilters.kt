package app.skin

import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import skin.SkinParams
import kotlin.math.sqrt

/**
 * AI skin's mask filter (AiSkinActivity.maskFilter; StateCallbackAdapter's AI skin case sets the server's face
 * mask on it): ClampedSoftLightFilter's blend on the CPU (the GPUImage stand-in renders there): the skin under the
 * mask is lightened by a soft light whose overlay rises with the mask's red (red by 0.2, green and blue by 0.15).
 */
class SkinMaskFilter : GPUImageFilter() {
    /** The face's skin mask, scaled to the image being filtered. */
    var mask: Bitmap? = null
        private set

    fun setMask(mask: Bitmap?) {
        this.mask = mask
    }

    /** The mask's value (0..1) per pixel of a [width] x [height] image, or null with no mask. */
    fun maskValues(width: Int, height: Int): FloatArray? {
        val m = mask ?: return null
        val scaled = if (m.width == width && m.height == height) m else Bitmap.createScaledBitmap(m, width, height, true)
        val px = IntArray(width * height)
        scaled.getPixels(px, 0, width, 0, 0, width, height)
        return FloatArray(px.size) { ((px[it] shr 16) and 0xFF) / 255f }
    }

    override fun applyTo(pixels: IntArray, width: Int, height: Int) {
        val m = maskValues(width, height) ?: return
        for (i in pixels.indices) {
            if (m[i] == 0f) continue
            val c = pixels[i]
            pixels[i] = argb(
                c ushr 24,
                softLight(((c shr 16) and 0xFF) / 255f, m[i] * 0.2f + 0.5f),
                softLight(((c shr 8) and 0xFF) / 255f, m[i] * 0.15f + 0.5f),
                softLight((c and 0xFF) / 255f, m[i] * 0.15f + 0.5f),
            )
        }
    }

    private fun softLight(base: Float, overlay: Float): Float =
        if (overlay < 0.5f) base - (1f - 2f * overlay) * base * (1f - base) else base + (2f * overlay - 1f) * (sqrt(base) - base)
}

/**
 * AI skin's skin filter (AiSkinActivity.skinFilter; setParams from SkinReady and the screen's two sliders): the skin
 * is smoothed (a box blur mixed in by the intensity) and whitened (a soft light toward white by the whitening),
 * within [maskFilter]'s mask where one is set, over the whole photo otherwise.
 */
class SkinSmoothingFilter(private val maskFilter: SkinMaskFilter) : GPUImageFilter() {
    var params: SkinParams = SkinParams.DEFAULT
        private set

    fun setParams(params: SkinParams) {
        this.params = params
    }

    override fun applyTo(pixels: IntArray, width: Int, height: Int) {
        val m = maskFilter.maskValues(width, height)
        val blurred = boxBlur(pixels, width, height, maxOf(1, minOf(width, height) / 60))
        for (i in pixels.indices) {
            val weight = m?.get(i) ?: 1f
            if (weight == 0f) continue
            val c = pixels[i]
            val b = blurred[i]
            val smooth = params.intensity * weight
            val white = params.whitening * weight
            fun channel(shift: Int): Float {
                val o = ((c shr shift) and 0xFF) / 255f
                val s = o + (((b shr shift) and 0xFF) / 255f - o) * smooth
                return s + (sqrt(s) - s) * white
            }
            pixels[i] = argb(c ushr 24, channel(16), channel(8), channel(0))
        }
    }

    private fun boxBlur(src: IntArray, w: Int, h: Int, r: Int): IntArray {
        val out = IntArray(src.size)
        for (y in 0 until h) for (x in 0 until w) {
            var rs = 0; var gs = 0; var bs = 0; var n = 0
            for (dy in -r..r) {
                val yy = y + dy
                if (yy < 0 || yy >= h) continue
                for (dx in -r..r) {
                    val xx = x + dx
                    if (xx < 0 || xx >= w) continue
                    val c = src[yy * w + xx]
                    rs += (c shr 16) and 0xFF; gs += (c shr 8) and 0xFF; bs += c and 0xFF; n++
                }
            }
            out[y * w + x] = (0xFF shl 24) or ((rs / n) shl 16) or ((gs / n) shl 8) or (bs / n)
        }
        return out
    }
}
