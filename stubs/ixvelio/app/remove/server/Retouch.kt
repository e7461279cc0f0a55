// Part of the app's server stand-in (loopback): the layer editor's auto light (api/retouch/v1/image).
package ixvelio.app.remove.server

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

/**
 * The uploaded picture with its levels stretched: each colour channel's darkest value becomes 0 and its
 * lightest 255 (alpha kept), answered as {"image": base64 PNG}; null when the upload is not an image.
 */
internal fun retouched(upload: ByteArray?): Map<String, Any?>? {
    val image = upload?.let { ImageIO.read(ByteArrayInputStream(it)) } ?: return null
    val low = IntArray(3) { 255 }
    val high = IntArray(3)
    for (y in 0 until image.height) for (x in 0 until image.width) {
        val rgb = image.getRGB(x, y)
        for (c in 0..2) {
            val v = (rgb shr (16 - 8 * c)) and 0xFF
            low[c] = minOf(low[c], v)
            high[c] = maxOf(high[c], v)
        }
    }
    val out = BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_ARGB)
    for (y in 0 until image.height) for (x in 0 until image.width) {
        val argb = image.getRGB(x, y)
        var pixel = argb and 0xFF000000.toInt()
        for (c in 0..2) {
            val v = (argb shr (16 - 8 * c)) and 0xFF
            val range = high[c] - low[c]
            val stretched = if (range == 0) v else (v - low[c]) * 255 / range
            pixel = pixel or (stretched shl (16 - 8 * c))
        }
        out.setRGB(x, y, pixel)
    }
    val bytes = ByteArrayOutputStream().also { ImageIO.write(out, "png", it) }.toByteArray()
    return mapOf("image" to Base64.getEncoder().encodeToString(bytes))
}
