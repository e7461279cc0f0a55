// Part of the stand-in for the app's own server (see StandInServer): the remove-object calls,
// computed from the uploaded photo. A scan finds the regions that stand out from the colour of the
// photo's border (4-connected, on a grid of at most 128 cells a side; each object's mask takes one
// cell more around it); an erase fills the mask's white area from its border inwards, each pixel
// the mean of its filled neighbours.
package ixvelio.app.remove.server

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO

internal object RemoveObjectAnswers {
    /** Each session's latest photo (PNG or JPEG bytes): the one scanned, then each erase's result. */
    private val sessions = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

    fun scan(parts: Map<String, ByteArray>, sessionId: String? = null): Pair<Int, Map<String, Any?>> {
        val known = sessionId?.takeIf { sessions.containsKey(it) }
        val bytes = parts["image"] ?: known?.let { sessions[it] } ?: return 422 to mapOf("error" to "image or a known session_id is required")
        val image = read(bytes) ?: return 422 to mapOf("error" to "image is not a picture")
        val session = known ?: UUID.randomUUID().toString()
        sessions[session] = bytes
        val cell = maxOf(1, (maxOf(image.width, image.height) + 127) / 128)
        val gw = (image.width + cell - 1) / cell
        val gh = (image.height + cell - 1) / cell
        val grid = IntArray(gw * gh) { image.getRGB(minOf(it % gw * cell + cell / 2, image.width - 1), minOf(it / gw * cell + cell / 2, image.height - 1)) }
        val border = (0 until gw).flatMap { listOf(grid[it], grid[(gh - 1) * gw + it]) } + (0 until gh).flatMap { listOf(grid[it * gw], grid[it * gw + gw - 1]) }
        val background = IntArray(3) { c -> border.sumOf { (it shr (16 - 8 * c)) and 0xFF } / border.size }
        val stands = BooleanArray(grid.size) { i -> (0..2).sumOf { c -> Math.abs(((grid[i] shr (16 - 8 * c)) and 0xFF) - background[c]) } > 90 }
        val label = IntArray(grid.size)
        val regions = ArrayList<List<Int>>()
        for (start in grid.indices) {
            if (!stands[start] || label[start] != 0) continue
            val cells = ArrayList<Int>()
            val queue = ArrayDeque(listOf(start))
            label[start] = regions.size + 1
            while (queue.isNotEmpty()) {
                val i = queue.removeFirst()
                cells += i
                listOf(i - gw, i + gw, if (i % gw > 0) i - 1 else -1, if (i % gw < gw - 1) i + 1 else -1)
                    .filter { it in grid.indices && stands[it] && label[it] == 0 }
                    .forEach { label[it] = regions.size + 1; queue.addLast(it) }
            }
            regions += cells
        }
        val objects = regions.filter { it.size * 200 >= grid.size }.sortedByDescending { it.size }.take(5).mapIndexed { n, cells ->
            val mask = BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_RGB)
            // Each cell of the region and the cells around it (its edge, which the grid may have cut through).
            cells.forEach { i ->
                val x0 = maxOf(0, (i % gw - 1) * cell)
                val y0 = maxOf(0, (i / gw - 1) * cell)
                for (y in y0 until minOf((i / gw + 2) * cell, image.height)) for (x in x0 until minOf((i % gw + 2) * cell, image.width)) mask.setRGB(x, y, 0xFFFFFF)
            }
            mapOf(
                "mask_id" to "object-${n + 1}",
                "type" to "object ${n + 1}",
                "box" to listOf(cells.minOf { it % gw } * cell, cells.minOf { it / gw } * cell, (cells.maxOf { it % gw } + 1) * cell, (cells.maxOf { it / gw } + 1) * cell),
                "mask" to base64(mask),
            )
        }
        return 200 to mapOf(
            "session_id" to session,
            "objects" to objects,
            "suggest_object_ids" to objects.take(1).map { it["mask_id"] },
        )
    }

    fun erase(parts: Map<String, ByteArray>, sessionId: String?): Pair<Int, Map<String, Any?>> {
        val image = parts["image"]?.let(::read) ?: return 422 to mapOf("error" to "image is required")
        val maskImage = parts["mask"]?.let(::read) ?: return 422 to mapOf("error" to "mask is required")
        val w = image.width
        val h = image.height
        val pixels = image.getRGB(0, 0, w, h, null, 0, w)
        val hole = BooleanArray(w * h) { i ->
            val rgb = maskImage.getRGB(i % w * maskImage.width / w, i / w * maskImage.height / h)
            ((rgb shr 16 and 0xFF) + (rgb shr 8 and 0xFF) + (rgb and 0xFF)) / 3 > 127
        }
        if (hole.all { it }) return 422 to mapOf("error" to "the mask covers the whole photo")
        var left = hole.count { it }
        while (left > 0) {
            val edge = hole.indices.filter { i -> hole[i] && neighbours(i, w, h).any { !hole[it] } }
            edge.forEach { i ->
                val around = neighbours(i, w, h).filter { !hole[it] }
                pixels[i] = (0..2).fold(0xFF shl 24) { rgb, c -> rgb or (around.sumOf { (pixels[it] shr (16 - 8 * c)) and 0xFF } / around.size shl (16 - 8 * c)) }
            }
            edge.forEach { hole[it] = false }
            left -= edge.size
        }
        val result = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, w, h, pixels, 0, w) }
        val session = sessionId?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()
        sessions[session] = ByteArrayOutputStream().also { ImageIO.write(result, "png", it) }.toByteArray()
        return 200 to mapOf(
            "session_id" to session,
            "result_session_id" to null,
            "edited_image" to mapOf("image" to base64(result), "mask" to base64(maskImage), "image_id" to UUID.randomUUID().toString()),
        )
    }

    private fun neighbours(i: Int, w: Int, h: Int): List<Int> {
        val x = i % w
        val y = i / w
        return (-1..1).flatMap { dy -> (-1..1).map { dx -> dx to dy } }
            .filter { (dx, dy) -> (dx != 0 || dy != 0) && x + dx in 0 until w && y + dy in 0 until h }
            .map { (dx, dy) -> i + dy * w + dx }
    }

    private fun read(bytes: ByteArray): BufferedImage? = ImageIO.read(ByteArrayInputStream(bytes))

    private fun base64(image: BufferedImage): String =
        Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
}
