// Part of the stand-in for the app's own server (see StandInServer): the main editor's services. Each
// answer is computed from the uploaded photo: remove_background keeps the subject (the pixels away
// from the border's colour, as CutOut's mask finds them) on a clear background; enhance_image is a
// sharpened copy; restoration a restored copy (specks smoothed by a 3x3 median, then each colour
// channel's levels stretched to the full range). Other services are answered 422. The LUT filters (lutFilters) are look-up tables
// drawn from a colour function each, the identity table passed through it. A wire scan (wireSuggestion)
// marks the thin dark lines: pixels much darker than their neighbourhood.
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
        service == "restoration" -> restored(image)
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

/** The photo restored: a 3x3 median per channel (specks and scratches smoothed), then each channel's levels stretched to 0..255. */
private fun restored(image: BufferedImage): BufferedImage {
    val w = image.width
    val h = image.height
    val median = Array(3) { IntArray(w * h) }
    for (y in 0 until h) for (x in 0 until w) for (c in 0..2) {
        val shift = 16 - 8 * c
        val window = IntArray(9) { i -> (image.getRGB((x + i % 3 - 1).coerceIn(0, w - 1), (y + i / 3 - 1).coerceIn(0, h - 1)) shr shift) and 0xFF }
        window.sort()
        median[c][y * w + x] = window[4]
    }
    val out = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    val low = IntArray(3) { c -> median[c].min() }
    val high = IntArray(3) { c -> median[c].max() }
    for (i in 0 until w * h) {
        var rgb = 0
        for (c in 0..2) {
            val range = (high[c] - low[c]).coerceAtLeast(1)
            rgb = rgb or (((median[c][i] - low[c]) * 255 / range) shl (16 - 8 * c))
        }
        out.setRGB(i % w, i / w, rgb)
    }
    return out
}

/** The LUT filters served: id, name, category, whether premium, and the colour function of its table. */
private val LUTS: List<Pair<Map<String, Any>, (FloatArray) -> Unit>> = listOf(
    mapOf("id" to "warm", "name" to "Warm", "category" to "basic", "premium" to false) to { c: FloatArray -> c[0] *= 1.15f; c[2] *= 0.85f },
    mapOf("id" to "cool", "name" to "Cool", "category" to "basic", "premium" to false) to { c: FloatArray -> c[0] *= 0.85f; c[2] *= 1.15f },
    mapOf("id" to "mono", "name" to "Mono", "category" to "classic", "premium" to false) to { c: FloatArray ->
        val l = 0.299f * c[0] + 0.587f * c[1] + 0.114f * c[2]; c[0] = l; c[1] = l; c[2] = l
    },
    mapOf("id" to "vivid", "name" to "Vivid", "category" to "classic", "premium" to true) to { c: FloatArray ->
        val l = (c[0] + c[1] + c[2]) / 3f; for (i in 0..2) c[i] = l + (c[i] - l) * 1.5f
    },
)

/** The LUT filter list, each with its table's URL on [baseUrl]. */
internal fun lutFilters(baseUrl: String): List<Map<String, Any>> =
    LUTS.map { (item, _) -> item + mapOf("lut_url" to "${baseUrl}luts/${item["id"]}.png", "adjustable" to true) }

/** The 512x512 look-up table of LUT [id] (8x8 squares of 64x64: blue picks the square), or null. */
internal fun lutTable(id: String): ByteArray? {
    val function = LUTS.firstOrNull { it.first["id"] == id }?.second ?: return null
    val image = BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB)
    val c = FloatArray(3)
    for (y in 0 until 512) for (x in 0 until 512) {
        c[0] = (x % 64) / 63f
        c[1] = (y % 64) / 63f
        c[2] = ((y / 64) * 8 + x / 64) / 63f
        function(c)
        image.setRGB(x, y, (0..2).fold(0) { rgb, i -> rgb or ((c[i] * 255f).toInt().coerceIn(0, 255) shl (16 - 8 * i)) })
    }
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

/** The masks of the wire scans, by id (served as masks/{id}.png). */
internal val scanMasks = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

/**
 * Answers a photo with its wires: a mask, opaque white where a pixel is more than 40 darker than the
 * mean of the 7x7 square around it (thin dark lines), clear elsewhere; found is false when there is none.
 */
internal fun wireSuggestion(upload: ByteArray?, sessionId: String?, baseUrl: String): Map<String, Any?>? =
    scanSuggestion(upload, sessionId, baseUrl) { lum, mean -> lum < mean - 40 }

/**
 * Answers a photo with its text: a mask of the pixels more than 60 away (darker or lighter) from the
 * mean of the 7x7 square around them (the strokes of letters, the edges of shapes).
 */
internal fun textSuggestion(upload: ByteArray?, sessionId: String?, baseUrl: String): Map<String, Any?>? =
    scanSuggestion(upload, sessionId, baseUrl) { lum, mean -> Math.abs(lum - mean) > 60 }

/** A scan's answer: the mask of the pixels [marks] picks by their luminance and their neighbourhood's mean. */
private fun scanSuggestion(upload: ByteArray?, sessionId: String?, baseUrl: String, marks: (Int, Int) -> Boolean): Map<String, Any?>? {
    val image = upload?.let { runCatching { ImageIO.read(ByteArrayInputStream(it)) }.getOrNull() } ?: return null
    val w = image.width
    val h = image.height
    val lum = IntArray(w * h) { i -> image.getRGB(i % w, i / w).let { ((it shr 16 and 0xFF) * 3 + (it shr 8 and 0xFF) * 6 + (it and 0xFF)) / 10 } }
    val mask = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
    var found = 0
    for (y in 0 until h) for (x in 0 until w) {
        var sum = 0
        var n = 0
        for (dy in -3..3) for (dx in -3..3) {
            val px = x + dx
            val py = y + dy
            if (px in 0 until w && py in 0 until h) { sum += lum[py * w + px]; n++ }
        }
        if (marks(lum[y * w + x], sum / n)) {
            mask.setRGB(x, y, -0x1)
            found++
        }
    }
    val id = java.util.UUID.randomUUID().toString()
    if (found > 0) scanMasks[id] = ByteArrayOutputStream().also { ImageIO.write(mask, "png", it) }.toByteArray()
    return mapOf("session_id" to (sessionId ?: id), "found" to (found > 0), "path" to if (found > 0) "${baseUrl}masks/$id.png" else null)
}

/** The text of the multipart/form-data field [name] (not a file), or null. */
internal fun multipartField(body: ByteArray, contentType: String, name: String): String? {
    val boundary = contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return null
    val part = String(body, Charsets.ISO_8859_1).split("--$boundary")
        .firstOrNull { it.substringBefore("\r\n\r\n").contains("name=\"$name\"") && "filename=" !in it.substringBefore("\r\n\r\n") } ?: return null
    return String(part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
}

/** api/stickers/v1: the editor's sticker catalogue, one tab of the server's pictures (the collage backgrounds, sticker-sized). */
internal fun stickers(baseUrl: String): Map<String, Any?> {
    val pictures = CollageAnswers.backgrounds(baseUrl).map { "${it["url"]}?width=96&height=96" }
    return mapOf("sticker_tab" to listOf(mapOf("icon_url" to pictures.first(), "stickers" to pictures)))
}
