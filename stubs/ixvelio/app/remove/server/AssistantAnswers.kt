// Part of the stand-in for the app's own server (see StandInServer): the main editor's AI assistant.
// Its analysis of the uploaded photo suggests tool groups, each tool one of the editor's services
// (EditorServices.kt runs them), with a confidence computed from the pixels: restoration from how
// little of the range the brightness spans (a dull, flat photo), enhance_image from how soft the
// edges are (mean difference between neighbours), remove_background from how even the border is, restyle
// (RestyleAnswers.kt) from how colourful it is (mean saturation, at most 0.9).
package ixvelio.app.remove.server

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import kotlin.math.abs

/** The suggested groups for [upload], most confident first; null when it is not an image. */
internal fun assistantSuggestions(upload: ByteArray?): List<Map<String, Any>>? {
    val image = upload?.let { runCatching { ImageIO.read(ByteArrayInputStream(it)) }.getOrNull() } ?: return null
    val w = image.width
    val h = image.height
    fun luma(x: Int, y: Int): Int {
        val rgb = image.getRGB(x, y)
        return ((rgb shr 16 and 0xFF) * 299 + (rgb shr 8 and 0xFF) * 587 + (rgb and 0xFF) * 114) / 1000
    }
    var low = 255
    var high = 0
    var edges = 0L
    var saturation = 0.0
    for (y in 0 until h) for (x in 0 until w) {
        val l = luma(x, y)
        val rgb = image.getRGB(x, y)
        val channels = intArrayOf(rgb shr 16 and 0xFF, rgb shr 8 and 0xFF, rgb and 0xFF)
        saturation += (channels.max() - channels.min()) / 255.0
        low = minOf(low, l)
        high = maxOf(high, l)
        if (x + 1 < w) edges += abs(l - luma(x + 1, y))
    }
    val span = (high - low) / 255f
    val softness = 1f - minOf(1f, edges.toFloat() / maxOf(1, (w - 1) * h) / 16f)
    val border = (0 until w).flatMap { listOf(luma(it, 0), luma(it, h - 1)) } + (0 until h).flatMap { listOf(luma(0, it), luma(w - 1, it)) }
    val mean = border.average()
    val spread = border.map { abs(it - mean) }.average() / 64.0
    val evenBorder = (1.0 - minOf(1.0, spread)).toFloat()
    fun group(description: String, tool: String, confidence: Float) =
        mapOf("description" to description, "tools" to listOf(mapOf("name" to tool, "confidence" to confidence)))
    return listOf(
        group("Restore the colours and contrast", "restoration", 1f - span),
        group("Sharpen the details", "enhance_image", softness),
        group("Cut out the subject", "remove_background", evenBorder),
        group("Give it a new look", "restyle", (0.9 * saturation / (w * h)).toFloat()),
    ).sortedByDescending { (it["tools"] as List<Map<String, Any>>)[0]["confidence"] as Float }
}
