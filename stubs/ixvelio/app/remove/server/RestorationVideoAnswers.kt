// Part of the stand-in for the app's own server (see StandInServer): the restoration screen's video of a
// restored photo. The answer is computed from the two uploads (the photo, part "image", and its restored
// copy, part "restored_image"): an animated GIF of 10 frames cross-fading from the photo to the restored
// copy, kept under a fresh id and named by the answer's video_url.
package ixvelio.app.remove.server

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.IIOImage
import javax.imageio.ImageIO

internal object RestorationVideoAnswers {
    private val videos = ConcurrentHashMap<String, ByteArray>()

    /** The answer's JSON for [parts], null when either upload isn't an image. */
    fun animate(parts: Map<String, ByteArray>, baseUrl: String): Map<String, Any>? {
        fun read(name: String) = parts[name]?.let { runCatching { ImageIO.read(ByteArrayInputStream(it)) }.getOrNull() }
        val from = read("image") ?: return null
        val to = read("restored_image") ?: return null
        val w = from.width
        val h = from.height
        val writer = ImageIO.getImageWritersByFormatName("gif").next()
        val bytes = ByteArrayOutputStream()
        ImageIO.createImageOutputStream(bytes).use { out ->
            writer.output = out
            writer.prepareWriteSequence(null)
            for (frame in 0 until 10) {
                val t = frame / 9.0
                val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
                for (y in 0 until h) for (x in 0 until w) {
                    val a = from.getRGB(x, y)
                    val b = to.getRGB(x * to.width / w, y * to.height / h)
                    var rgb = 0
                    for (shift in intArrayOf(16, 8, 0)) rgb = rgb or (((a shr shift and 255) * (1 - t) + (b shr shift and 255) * t).toInt() shl shift)
                    image.setRGB(x, y, rgb)
                }
                writer.writeToSequence(IIOImage(image, null, null), null)
            }
            writer.endWriteSequence()
        }
        val id = UUID.randomUUID().toString()
        videos[id] = bytes.toByteArray()
        return mapOf("video_url" to "${baseUrl}restoration/videos/$id.gif")
    }

    /** A video made by [animate], or null. */
    fun video(id: String): ByteArray? = videos[id]
}
