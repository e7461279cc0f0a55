// Part of the stand-in for the app's own server (see StandInServer): AI skin's skin mask. The mask is
// computed from the uploaded photo: its skin-toned pixels (the RGB rule the faces answer uses), feathered.
package ixvelio.app.remove.server

import com.sun.net.httpserver.HttpExchange
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/**
 * Answers an uploaded photo with the mask of its skin: a PNG the photo's size, white on the skin-toned
 * pixels (r>95, g>40, b>20, r>g, r>b, r-min(g,b)>15) and black elsewhere, its edges softened by a 5x5 mean.
 * Under 2 % of skin (no face) is answered 204 with no body; an upload that is not an image 422.
 */
internal fun skinMask(exchange: HttpExchange, upload: ByteArray?) {
    val image = upload?.let { runCatching { ImageIO.read(ByteArrayInputStream(it)) }.getOrNull() }
    if (image == null) {
        val bytes = """{"message":"image is not an image"}""".toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(422, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
        return
    }
    val w = image.width
    val h = image.height
    val skin = IntArray(w * h)
    var count = 0
    for (y in 0 until h) for (x in 0 until w) {
        val rgb = image.getRGB(x, y)
        val r = rgb shr 16 and 0xFF; val g = rgb shr 8 and 0xFF; val b = rgb and 0xFF
        if (r > 95 && g > 40 && b > 20 && r > g && r > b && r - minOf(g, b) > 15) {
            skin[y * w + x] = 255
            count++
        }
    }
    if (count * 50 < w * h) {
        exchange.sendResponseHeaders(204, -1)
        return
    }
    val mask = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    for (y in 0 until h) for (x in 0 until w) {
        var sum = 0
        var n = 0
        for (dy in -2..2) for (dx in -2..2) {
            val sx = x + dx; val sy = y + dy
            if (sx in 0 until w && sy in 0 until h) { sum += skin[sy * w + sx]; n++ }
        }
        val v = sum / n
        mask.setRGB(x, y, (v shl 16) or (v shl 8) or v)
    }
    val bytes = ByteArrayOutputStream().also { ImageIO.write(mask, "png", it) }.toByteArray()
    exchange.responseHeaders.add("Content-Type", "image/png")
    exchange.sendResponseHeaders(200, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
}
