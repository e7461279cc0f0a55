// Part of the stand-in for the app's own server (see StandInServer): remove background. The mask is
// computed from the uploaded photo: pixels near the colour of the photo's border are background,
// the rest is the subject.
package ixvelio.app.remove.server

import com.sun.net.httpserver.HttpExchange
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlin.math.abs

/** The bytes of the first file part of a multipart/form-data body, or null. */
internal fun multipartFile(body: ByteArray, contentType: String): ByteArray? {
    val boundary = contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return null
    val text = String(body, Charsets.ISO_8859_1)
    val part = text.split("--$boundary").firstOrNull { "filename=" in it.substringBefore("\r\n\r\n") } ?: return null
    return part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
}

/**
 * Answers an uploaded photo with its mask: a PNG the photo's size, opaque white on the subject and
 * clear on the background (within [tolerance] of the border's mean colour). A photo that is all
 * background (no subject) or not an image is answered 422.
 */
internal fun cutOut(exchange: HttpExchange, upload: ByteArray?, tolerance: Int = 48) {
    val image = upload?.let { runCatching { ImageIO.read(ByteArrayInputStream(it)) }.getOrNull() }
    val mask = image?.let { maskOf(it, tolerance) }
    if (mask == null) {
        val bytes = """{"message":"no subject found"}""".toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(422, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
        return
    }
    val bytes = ByteArrayOutputStream().also { ImageIO.write(mask, "png", it) }.toByteArray()
    exchange.responseHeaders.add("Content-Type", "image/png")
    exchange.sendResponseHeaders(200, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
}

internal fun maskOf(image: BufferedImage, tolerance: Int): BufferedImage? {
    val w = image.width
    val h = image.height
    val border = (0 until w).flatMap { listOf(image.getRGB(it, 0), image.getRGB(it, h - 1)) } +
        (0 until h).flatMap { listOf(image.getRGB(0, it), image.getRGB(w - 1, it)) }
    val mean = (0..2).map { c -> border.sumOf { (it shr (16 - 8 * c)) and 0xFF } / border.size }
    val mask = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
    var subject = 0
    for (y in 0 until h) for (x in 0 until w) {
        val rgb = image.getRGB(x, y)
        val distance = (0..2).sumOf { c -> abs(((rgb shr (16 - 8 * c)) and 0xFF) - mean[c]) }
        if (distance > tolerance) {
            mask.setRGB(x, y, -0x1)
            subject++
        }
    }
    return mask.takeIf { subject > 0 }
}
