// Part of the stand-in for the app's own server (see StandInServer): remove background. The mask is
// computed from the uploaded photo: a flood fill from its border over pixels close in colour to the
// neighbour it came from is background, the rest is the subject.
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
 * clear on the background (reached from the border by steps within [tolerance]). A photo that is all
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
    val rgb = image.getRGB(0, 0, w, h, null, 0, w)
    fun distance(a: Int, b: Int) = (0..2).sumOf { c -> abs(((a shr (8 * c)) and 0xFF) - ((b shr (8 * c)) and 0xFF)) }
    // Flood fill from every border pixel: a pixel next to the background within [tolerance] of it is background too.
    val background = BooleanArray(w * h)
    val queue = ArrayDeque((0 until w).flatMap { listOf(it, (h - 1) * w + it) } + (0 until h).flatMap { listOf(it * w, it * w + w - 1) })
    queue.forEach { background[it] = true }
    while (queue.isNotEmpty()) {
        val i = queue.removeFirst()
        val x = i % w
        for (n in intArrayOf(if (x > 0) i - 1 else -1, if (x < w - 1) i + 1 else -1, i - w, i + w)) {
            if (n in background.indices && !background[n] && distance(rgb[i], rgb[n]) <= tolerance) {
                background[n] = true
                queue.addLast(n)
            }
        }
    }
    val mask = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
    var subject = 0
    for (i in background.indices) if (!background[i]) {
        mask.setRGB(i % w, i / w, -0x1)
        subject++
    }
    return mask.takeIf { subject > 0 }
}
