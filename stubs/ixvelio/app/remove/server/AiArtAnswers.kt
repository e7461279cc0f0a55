// Part of the stand-in for the app's own server (see StandInServer): AI art. The styles are a small built-in
// list (one of them Pro); a style applied is computed from the uploaded photo: "cel" posterizes it to four
// levels a channel with dark outlines where the brightness changes sharply, "sepia" recolours it in warm
// browns, "pop" (Pro) posterizes it to two levels a channel. An upload that isn't an image, or an unknown
// style, is answered 422. A fourth style is a try-on item (the app opens its try-on sheet). AI hair: a few hairstyles (one Pro), each a colour the photo's hair takes.
package ixvelio.app.remove.server

import com.sun.net.httpserver.HttpExchange
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** id, name, Pro */
internal val ANIME_STYLES = listOf(Triple("cel", "Cel shade", false), Triple("sepia", "Sepia sketch", false), Triple("pop", "Pop art", true))

internal fun animeStylesJson(): List<Map<String, Any?>> =
    ANIME_STYLES.map { (id, name, pro) -> mapOf("style_id" to id, "name" to name, "is_premium" to pro, "thumbnail_url" to null) } +
        // a style that opens the try-on app's item instead of being applied here
        mapOf("style_id" to "outfit", "name" to "Outfit try-on", "is_premium" to false, "try_on_data" to mapOf("id" to "outfit-1"))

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

/** AI hair's styles: id, name, Pro, and the colour the hair takes. */
internal val HAIR_STYLES = listOf(
    listOf("blonde", "Golden blonde", false, 0xE8C060),
    listOf("auburn", "Auburn", false, 0xA0402A),
    listOf("silver", "Silver", true, 0xD0D4DC),
)

internal fun hairStylesJson(): List<Map<String, Any?>> =
    HAIR_STYLES.map { mapOf("style_id" to it[0], "name" to it[1], "is_premium" to it[2]) }

/**
 * The upload (part "image") with the hairstyle of part "style_id": the hair is taken to be the pixels of the
 * upper half darker than the photo's mean brightness; they take the style's colour, shaded by their brightness.
 */
internal fun hairImage(parts: Map<String, ByteArray>): ByteArray? {
    val styleId = parts["style_id"]?.toString(Charsets.UTF_8)?.trim()
    val colour = HAIR_STYLES.firstOrNull { it[0] == styleId }?.get(3) as Int? ?: return null
    val image = parts["image"]?.let { runCatching { ImageIO.read(ByteArrayInputStream(it)) }.getOrNull() } ?: return null
    fun lum(rgb: Int) = (((rgb shr 16) and 255) * 3 + ((rgb shr 8) and 255) * 6 + (rgb and 255)) / 10
    var total = 0L
    for (y in 0 until image.height) for (x in 0 until image.width) total += lum(image.getRGB(x, y))
    val mean = total / (image.width.toLong() * image.height)
    val out = BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_RGB)
    for (y in 0 until image.height) for (x in 0 until image.width) {
        val rgb = image.getRGB(x, y)
        val l = lum(rgb)
        out.setRGB(x, y, if (y < image.height / 2 && l < mean) {
            val shade = 0.45 + 0.55 * l / 255.0
            (((colour shr 16 and 255) * shade).toInt() shl 16) or (((colour shr 8 and 255) * shade).toInt() shl 8) or ((colour and 255) * shade).toInt()
        } else rgb and 0xFFFFFF)
    }
    return ByteArrayOutputStream().also { ImageIO.write(out, "jpg", it) }.toByteArray()
}
