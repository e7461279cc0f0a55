// Part of the stand-in for the app's own server (see StandInServer): the sky screen's skies and sky replacement.
// The skies are a small built-in list (a top and a bottom colour each). A sky applied is computed from the uploaded
// photo: the sky is the bright or bluish area reached from the photo's top edge through neighbours of like colour;
// it is recoloured with the sky's gradient (a little of the photo's own light kept). The answer is a PNG; an upload
// that isn't an image, an unknown sky, or a photo with no sky at its top is answered 422.
package ixvelio.app.remove.server

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlin.math.abs

/** The skies: id, name, the colour at the sky's top and at its horizon. */
internal val SKIES = listOf(
    listOf("sunset", "Sunset", 0x3A2A70, 0xF89850),
    listOf("clear", "Clear", 0x1E5AC8, 0xA8D8F8),
    listOf("night", "Night", 0x050A24, 0x283C78),
)

internal fun skiesJson(): Map<String, Any> = mapOf("skies" to SKIES.map { mapOf("sky_id" to it[0], "name" to it[1]) })

/** The upload (part "image") with its sky replaced by the sky of part "sky_id", as PNG bytes; null when it can't be made. */
internal fun skyReplaced(parts: Map<String, ByteArray>): ByteArray? {
    val sky = SKIES.firstOrNull { it[0] == parts["sky_id"]?.toString(Charsets.UTF_8)?.trim() } ?: return null
    val image = parts["image"]?.let { runCatching { ImageIO.read(ByteArrayInputStream(it)) }.getOrNull() } ?: return null
    val w = image.width
    val h = image.height
    val rgb = IntArray(w * h) { image.getRGB(it % w, it / w) and 0xFFFFFF }
    fun skyLike(c: Int): Boolean {
        val r = (c shr 16) and 255
        val g = (c shr 8) and 255
        val b = c and 255
        return (r + g + b) / 3 > 110 && b >= r - 10
    }
    fun near(a: Int, b: Int) = abs(((a shr 16) and 255) - ((b shr 16) and 255)) + abs(((a shr 8) and 255) - ((b shr 8) and 255)) + abs((a and 255) - (b and 255)) < 60
    val inSky = BooleanArray(w * h)
    val queue = ArrayDeque<Int>()
    for (x in 0 until w) if (skyLike(rgb[x])) { inSky[x] = true; queue.add(x) }
    while (queue.isNotEmpty()) {
        val i = queue.removeFirst()
        val x = i % w
        val y = i / w
        for ((nx, ny) in listOf(x - 1 to y, x + 1 to y, x to y - 1, x to y + 1)) {
            if (nx !in 0 until w || ny !in 0 until h) continue
            val n = ny * w + nx
            if (!inSky[n] && skyLike(rgb[n]) && near(rgb[i], rgb[n])) { inSky[n] = true; queue.add(n) }
        }
    }
    val bottom = (h - 1 downTo 0).firstOrNull { y -> (0 until w).any { inSky[y * w + it] } } ?: return null
    val top = sky[2] as Int
    val horizon = sky[3] as Int
    val out = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    for (y in 0 until h) for (x in 0 until w) {
        val i = y * w + x
        if (!inSky[i]) { out.setRGB(x, y, rgb[i]); continue }
        val t = y.toFloat() / maxOf(1, bottom)
        fun channel(shift: Int): Int {
            val g = ((top shr shift) and 255) * (1 - t) + ((horizon shr shift) and 255) * t
            return (g * 0.85f + ((rgb[i] shr shift) and 255) * 0.15f).toInt().coerceIn(0, 255)
        }
        out.setRGB(x, y, (channel(16) shl 16) or (channel(8) shl 8) or channel(0))
    }
    return ByteArrayOutputStream().also { ImageIO.write(out, "png", it) }.toByteArray()
}

internal fun sendPng(exchange: com.sun.net.httpserver.HttpExchange, bytes: ByteArray) {
    exchange.responseHeaders.add("Content-Type", "image/png")
    exchange.sendResponseHeaders(200, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
}
