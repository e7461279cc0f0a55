// Part of the stand-in for the app's own server (see StandInServer): AI art. The styles are a small built-in
// list (one of them Pro); a style applied is computed from the uploaded photo: "cel" posterizes it to four
// levels a channel with dark outlines where the brightness changes sharply, "sepia" recolours it in warm
// browns, "pop" (Pro) posterizes it to two levels a channel. An upload that isn't an image, or an unknown
// style, is answered 422.
package ixvelio.app.remove.server

import com.sun.net.httpserver.HttpExchange
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** id, name, Pro */
internal val ANIME_STYLES = listOf(Triple("cel", "Cel shade", false), Triple("sepia", "Sepia sketch", false), Triple("pop", "Pop art", true))

internal fun animeStylesJson(): List<Map<String, Any?>> =
    ANIME_STYLES.map { (id, name, pro) -> mapOf("style_id" to id, "name" to name, "is_premium" to pro, "thumbnail_url" to null) }

/** The upload (part "image") in the style of part "style_id", as a JPEG; null when it can't be made. */
internal fun animeImage(parts: Map<String, ByteArray>): ByteArray? {
    val style = parts["style_id"]?.toString(Charsets.UTF_8)?.trim() ?: return null
    val image = parts["image"]?.let { runCatching { ImageIO.read(ByteArrayInputStream(it)) }.getOrNull() } ?: return null
    val out = BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_RGB)
    fun lum(x: Int, y: Int): Int = image.getRGB(x, y).let { (((it shr 16) and 255) * 3 + ((it shr 8) and 255) * 6 + (it and 255)) / 10 }
    for (y in 0 until image.height) for (x in 0 until image.width) {
        val rgb = image.getRGB(x, y)
        val r = (rgb shr 16) and 255
        val g = (rgb shr 8) and 255
        val b = rgb and 255
        out.setRGB(x, y, when (style) {
            "cel" -> {
                val edge = x + 1 < image.width && y + 1 < image.height &&
                    Math.abs(lum(x + 1, y) - lum(x, y)) + Math.abs(lum(x, y + 1) - lum(x, y)) > 60
                if (edge) 0x202020 else (level(r, 4) shl 16) or (level(g, 4) shl 8) or level(b, 4)
            }
            "sepia" -> {
                val l = (r * 3 + g * 6 + b) / 10
                (minOf(255, l + 40) shl 16) or (minOf(255, l + 15) shl 8) or maxOf(0, l - 25)
            }
            "pop" -> (level(r, 2) shl 16) or (level(g, 2) shl 8) or level(b, 2)
            else -> return null
        })
    }
    return ByteArrayOutputStream().also { ImageIO.write(out, "jpg", it) }.toByteArray()
}

/** [value] (0..255) rounded to one of [levels] evenly spaced values. */
private fun level(value: Int, levels: Int): Int {
    val step = 255 / (levels - 1)
    return ((value + step / 2) / step) * step
}

internal fun sendJpeg(exchange: HttpExchange, bytes: ByteArray) {
    exchange.responseHeaders.add("Content-Type", "image/jpeg")
    exchange.sendResponseHeaders(200, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
}
