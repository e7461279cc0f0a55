// Part of the stand-in for the app's own server (see StandInServer): the main editor's services. Each
// answer is computed from the uploaded photo: remove_background keeps the subject (the pixels away
// from the border's colour, as CutOut's mask finds them) on a clear background; enhance_image is a
// sharpened copy. Other services are answered 422. The LUT filters (lutFilters) are look-up tables
// drawn from a colour function each, the identity table passed through it.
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
