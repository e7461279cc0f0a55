// Part of the stand-in for the app's own server (see StandInServer): restyle. The styles are a small
// built-in list; a style applied is computed from the uploaded photo: "poster" posterizes it to three
// levels a channel, "duotone" recolours it from deep blue (dark) to warm yellow (light) by its brightness.
// The answer holds the restyled copy as a base64 PNG. An upload that isn't an image, or an unknown style, is answered 422.
package ixvelio.app.remove.server

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

internal val RESTYLE_STYLES = listOf("poster", "duotone")

internal fun restyleStylesJson(): Map<String, Any> = mapOf("styles" to RESTYLE_STYLES.map { mapOf("style_id" to it, "name" to it.replaceFirstChar { c -> c.uppercase() }) })

/** The upload (part "image") in the style of part "style_id", as the answer's JSON; null when it can't be made. */
internal fun restyled(parts: Map<String, ByteArray>): Map<String, Any>? {
    val style = parts["style_id"]?.toString(Charsets.UTF_8)?.trim()?.takeIf { it in RESTYLE_STYLES } ?: return null
    val image = parts["image"]?.let { runCatching { ImageIO.read(ByteArrayInputStream(it)) }.getOrNull() } ?: return null
    val out = BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_RGB)
    for (y in 0 until image.height) for (x in 0 until image.width) {
        val rgb = image.getRGB(x, y)
        val r = (rgb shr 16) and 255
        val g = (rgb shr 8) and 255
        val b = rgb and 255
        out.setRGB(x, y, if (style == "poster") {
            fun level(v: Int) = (v * 3 / 256) * 127
            (level(r) shl 16) or (level(g) shl 8) or level(b)
        } else {
            val l = (r * 3 + g * 6 + b) / 10
            ((20 + l * 215 / 255) shl 16) or ((30 + l * 180 / 255) shl 8) or (110 - l * 70 / 255)
        })
    }
    val png = ByteArrayOutputStream().also { ImageIO.write(out, "png", it) }.toByteArray()
    return mapOf("output_image" to mapOf("image" to Base64.getEncoder().encodeToString(png)))
}
