// Part of the stand-in for the app's own server (see StandInServer): the main editor's services. Each
// answer is computed from the uploaded photo: remove_background keeps the subject (the pixels away
// from the border's colour, as CutOut's mask finds them) on a clear background; enhance_image is a
// sharpened copy. Other services are answered 422.
package ixvelio.app.remove.server

import com.sun.net.httpserver.HttpExchange
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

internal fun editorService(exchange: HttpExchange, service: String, upload: ByteArray?) {
    val image = upload?.let { runCatching { ImageIO.read(ByteArrayInputStream(it)) }.getOrNull() }
    val result = when {
        image == null -> null
        service == "remove_background" -> maskOf(image, 48)?.let { mask -> cutOutBy(image, mask) }
        service == "enhance_image" -> sharpened(image)
        else -> null
    }
    if (result == null) {
        val bytes = """{"message":"can't run $service on this upload"}""".toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(422, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
        return
    }
    val bytes = ByteArrayOutputStream().also { ImageIO.write(result, "png", it) }.toByteArray()
    exchange.responseHeaders.add("Content-Type", "image/png")
    exchange.sendResponseHeaders(200, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
}

/** The photo where the mask is opaque, clear elsewhere. */
private fun cutOutBy(image: BufferedImage, mask: BufferedImage): BufferedImage {
    val out = BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_ARGB)
    for (y in 0 until image.height) for (x in 0 until image.width) {
        if (mask.getRGB(x, y) ushr 24 != 0) out.setRGB(x, y, image.getRGB(x, y) or (0xFF shl 24))
    }
    return out
}

/** The photo through a 3x3 sharpening kernel (centre 5, edges -1). */
private fun sharpened(image: BufferedImage): BufferedImage {
    val w = image.width
    val h = image.height
    val out = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    for (y in 0 until h) for (x in 0 until w) {
        var rgb = 0
        for (c in 0..2) {
            val shift = 16 - 8 * c
            fun at(px: Int, py: Int) = (image.getRGB(px.coerceIn(0, w - 1), py.coerceIn(0, h - 1)) shr shift) and 0xFF
            val v = 5 * at(x, y) - at(x - 1, y) - at(x + 1, y) - at(x, y - 1) - at(x, y + 1)
            rgb = rgb or (v.coerceIn(0, 255) shl shift)
        }
        out.setRGB(x, y, rgb)
    }
    return out
}
