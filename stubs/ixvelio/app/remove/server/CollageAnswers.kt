// Part of the stand-in for the app's own server (see StandInServer): the collage screen's data, computed.
// Templates: for 2 to 9 photos, a grid, columns, rows and one large photo beside the rest (pro), each cell's
// frame worked out in a 2048 x 2048 template; their thumbnails are those frames drawn. Backgrounds: gradients,
// drawn at the size the query asks. LUT filters: a few tones with drawn swatches.
package ixvelio.app.remove.server

import java.awt.Color
import java.awt.GradientPaint
import java.awt.image.BufferedImage
import kotlin.math.ceil
import kotlin.math.sqrt

internal object CollageAnswers {
    private const val SIZE = 2048
    private val KINDS = listOf("grid", "columns", "rows", "hero")
    private val GRADIENTS = listOf("sunset" to (0xFF8A65 to 0xBA68C8), "sea" to (0x4FC3F7 to 0x1A237E), "mint" to (0xA5D6A7 to 0x00897B))
    private val FILTERS = listOf("warm" to "basic", "cool" to "basic", "mono" to "film", "fade" to "film")

    /** Frames (x, y, width, height) of [n] photos laid out as [kind]. */
    fun frames(kind: String, n: Int): List<IntArray> = when (kind) {
        "columns" -> (0 until n).map { i -> intArrayOf(i * SIZE / n, 0, (i + 1) * SIZE / n - i * SIZE / n, SIZE) }
        "rows" -> (0 until n).map { i -> intArrayOf(0, i * SIZE / n, SIZE, (i + 1) * SIZE / n - i * SIZE / n) }
        "hero" -> listOf(intArrayOf(0, 0, SIZE / 2, SIZE)) + (0 until n - 1).map { i ->
            intArrayOf(SIZE / 2, i * SIZE / (n - 1), SIZE / 2, (i + 1) * SIZE / (n - 1) - i * SIZE / (n - 1))
        }
        else -> {
            val cols = ceil(sqrt(n.toDouble())).toInt()
            val rows = ceil(n / cols.toDouble()).toInt()
            (0 until n).map { i ->
                val row = i / cols
                val inRow = if (row == rows - 1) n - cols * (rows - 1) else cols
                val col = i % cols
                intArrayOf(col * SIZE / inRow, row * SIZE / rows, (col + 1) * SIZE / inRow - col * SIZE / inRow, (row + 1) * SIZE / rows - row * SIZE / rows)
            }
        }
    }

    fun templates(baseUrl: String): List<Map<String, Any?>> = (2..9).flatMap { n ->
        KINDS.filter { it != "hero" || n >= 3 }.map { kind ->
            val id = "collage-$n-$kind"
            mapOf(
                "id" to id,
                "title" to "$kind $n",
                "thumbnail" to "${baseUrl}collage/thumbnails/$id.png",
                "is_pro" to (kind == "hero"),
                "aspect_ratio" to mapOf("width" to SIZE, "height" to SIZE),
                "concepts" to frames(kind, n).mapIndexed { i, f ->
                    mapOf("id" to "photo_$i", "image" to mapOf("width" to f[2], "height" to f[3]), "position" to mapOf("x" to f[0], "y" to f[1]))
                },
            )
        }
    }

    /** collage/thumbnails/collage-{n}-{kind}.png: the frames drawn, grey on white; null for another name. */
    fun thumbnail(name: String): BufferedImage? {
        val parts = name.removeSuffix(".png").split('-')
        val n = parts.getOrNull(1)?.toIntOrNull() ?: return null
        val kind = parts.getOrNull(2)?.takeIf { it in KINDS && n in 2..9 } ?: return null
        val side = 96
        val image = BufferedImage(side, side, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, side, side)
        g.color = Color(0x9E9E9E)
        frames(kind, n).forEach { f -> g.fillRect(f[0] * side / SIZE + 3, f[1] * side / SIZE + 3, f[2] * side / SIZE - 6, f[3] * side / SIZE - 6) }
        g.dispose()
        return image
    }

    fun backgrounds(baseUrl: String): List<Map<String, Any?>> =
        GRADIENTS.map { (name, _) -> mapOf("category" to "gradient", "url" to "${baseUrl}collage/backgrounds/$name.png") }

    /** collage/backgrounds/{name}.png?width=&height=: the gradient at that size (256 a side when not asked). */
    fun background(name: String, fields: Map<String, String>): BufferedImage? {
        val (from, to) = GRADIENTS.firstOrNull { it.first == name.removeSuffix(".png") }?.second ?: return null
        val width = fields["width"]?.toIntOrNull()?.coerceIn(1, 4096) ?: 256
        val height = fields["height"]?.toIntOrNull()?.coerceIn(1, 4096) ?: 256
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.paint = GradientPaint(0f, 0f, Color(from), width.toFloat(), height.toFloat(), Color(to))
        g.fillRect(0, 0, width, height)
        g.dispose()
        return image
    }

    fun filters(baseUrl: String): List<Map<String, Any?>> = FILTERS.map { (id, category) ->
        mapOf("id" to id, "name" to id.replaceFirstChar { it.uppercase() }, "category" to category, "thumbnail" to "${baseUrl}collage/backgrounds/sunset.png?width=64&height=64", "premium" to (category == "film"))
    }
}
