// Stand-in for the app's own server (the API behind app.auth2.ApiService and app.auth2.IntegrityApi),
// which can't be had here. A small HTTP server on the loopback address (a free port), started by
// runs and tests, that computes its answers from the requests: the caller's country, device
// registrations (echoed and kept), access tokens, video enhance tasks (with their uploads), pages of
// template categories from a small built-in list (with a drawn thumbnail for each template), enhanced
// photos (the upload upscaled and sharpened, its skin-toned area as the face found), remove object's
// scans and erases (RemoveObjectAnswers), AI skin's skin masks (SkinAnswers), AI art's and AI hair's styles and styled photos (AiArtAnswers), restyle's (RestyleAnswers), the sky screen's skies (SkyAnswers),
// restored photos' videos (RestorationVideoAnswers), and a signed-in user's record (empty: no web subscription).
package ixvelio.app.remove.server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import ixvelio.app.remove.network.ApiEndpoint
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class StandInServer private constructor(
    private val server: HttpServer,
    private val clock: () -> Long
) : Closeable {

    /** One request as the server saw it. */
    data class Received(val method: String, val path: String, val headers: Map<String, String>, val fields: Map<String, String>)

    private class Task(val id: String, val quality: String, val createdAt: Long)

    private val gson = Gson()
    private val executor = Executors.newFixedThreadPool(2) { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
    private val received = Collections.synchronizedList(ArrayList<Received>())
    private val registrations = Collections.synchronizedList(ArrayList<Map<String, String>>())
    private val issuedTokens = ConcurrentHashMap<String, Long>()
    private val tasks = ConcurrentHashMap<String, Task>()
    private val uploads = ConcurrentHashMap<String, ByteArray>()
    private val faceCrops = ConcurrentHashMap<String, java.awt.image.BufferedImage>()
    private val uploadedAt = ConcurrentHashMap<String, Long>()

    /** Base URL with a trailing slash, as Retrofit wants it. */
    val baseUrl: String = "http://${server.address.address.hostAddress}:${server.address.port}/"

    fun received(): List<Received> = synchronized(received) { received.toList() }
    fun registrations(): List<Map<String, String>> = synchronized(registrations) { registrations.toList() }

    /** What was put to a task's signed upload URL, or null. */
    fun upload(taskId: String): ByteArray? = uploads[taskId]

    /** Points the app's base endpoint at this server (read by ApiEndpoint.baseUrl). */
    fun useAsBaseEndpoint(): StandInServer = apply { System.setProperty(ApiEndpoint.PROPERTY, baseUrl) }

    override fun close() {
        if (System.getProperty(ApiEndpoint.PROPERTY) == baseUrl) System.clearProperty(ApiEndpoint.PROPERTY)
        server.stop(0)
        executor.shutdownNow()
    }

    private fun start() {
        server.executor = executor
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val query = parseForm(exchange.requestURI.rawQuery)
        val bytes = exchange.requestBody.readBytes()
        val body = bytes.toString(Charsets.UTF_8)
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val fields = query + if (contentType.startsWith("application/x-www-form-urlencoded")) parseForm(body) else emptyMap()
        received += Received(
            exchange.requestMethod,
            path,
            exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase(Locale.ROOT) to v.joinToString(",") },
            fields
        )
        val method = exchange.requestMethod
        val segments = path.split('/')
        when {
            method == "POST" && path == "api/remove-bg/v1/image" -> cutOut(exchange, multipartFile(bytes, contentType))
            // AI skin: the mask of the upload's skin (SkinAnswers.kt)
            method == "POST" && path == "api/skin/v1/mask" -> skinMask(exchange, multipartFile(bytes, contentType))
            method == "POST" && path == "api/retouch/v1/image" ->
                json(exchange, 200, retouched(multipartFile(bytes, contentType)) ?: return json(exchange, 422, mapOf("message" to "not an image")))
            method == "GET" && path == "api/lut/v1/filters" -> json(exchange, 200, lutFilters(baseUrl))
            method == "GET" && path == "api/stickers/v1" -> json(exchange, 200, stickers(baseUrl))
            method == "POST" && path == "api/remove-text/v1/suggestion" -> {
                val answer = textSuggestion(multipartFile(bytes, contentType), multipartField(bytes, contentType, "session_id"), baseUrl)
                    ?: return json(exchange, 422, mapOf("message" to "not an image"))
                json(exchange, 200, answer)
            }
            method == "POST" && path == "api/remove-wire/v1/suggestion" -> {
                val answer = wireSuggestion(multipartFile(bytes, contentType), multipartField(bytes, contentType, "session_id"), baseUrl)
                    ?: return json(exchange, 422, mapOf("message" to "not an image"))
                json(exchange, 200, answer)
            }
            // masks/{id}.png: a scan's mask
            method == "GET" && segments.size == 2 && segments[0] == "masks" -> {
                val mask = scanMasks[segments[1].removeSuffix(".png")] ?: return json(exchange, 404, mapOf("error" to "no such mask"))
                exchange.responseHeaders.add("Content-Type", "image/png")
                exchange.sendResponseHeaders(200, mask.size.toLong())
                exchange.responseBody.use { it.write(mask) }
            }
            // luts/{id}.png: a LUT filter's look-up table
            method == "GET" && segments.size == 2 && segments[0] == "luts" -> {
                val table = lutTable(segments[1].removeSuffix(".png")) ?: return json(exchange, 404, mapOf("error" to "no such LUT"))
                exchange.responseHeaders.add("Content-Type", "image/png")
                exchange.sendResponseHeaders(200, table.size.toLong())
                exchange.responseBody.use { it.write(table) }
            }
            // the main editor's AI assistant: tool groups suggested for the upload (AssistantAnswers.kt)
            method == "POST" && path == "api/assistant/v1/analyze" -> assistantSuggestions(multipartFile(bytes, contentType))
                ?.let { json(exchange, 200, it) } ?: json(exchange, 422, mapOf("message" to "not an image"))
            // api/editor/v1/services/{service}: the main editor's services (EditorServices.kt)
            method == "POST" && segments.size == 5 && path.startsWith("api/editor/v1/services/") ->
                editorService(exchange, segments[4], multipartFile(bytes, contentType))
            // AI art (AiArtAnswers.kt): the styles, and a style applied to the upload
            method == "GET" && path == "api/anime/v1/styles" -> json(exchange, 200, animeStylesJson())
            method == "POST" && path == "api/anime/v1/images" -> animeImage(multipart(contentType, bytes))
                ?.let { sendJpeg(exchange, it) } ?: json(exchange, 422, mapOf("error" to "can't apply this style to this upload"))
            // restyle (RestyleAnswers.kt): the styles, and a style applied to the upload
            method == "GET" && path == "api/restyle/v1/styles" -> json(exchange, 200, restyleStylesJson())
            method == "POST" && path == "api/restyle/v1/images" -> restyled(multipart(contentType, bytes))
                ?.let { json(exchange, 200, it) } ?: json(exchange, 422, mapOf("error" to "can't apply this style to this upload"))
            // the sky screen (SkyAnswers.kt): the skies, and a sky put into the upload
            method == "GET" && path == "api/sky/v1/skies" -> json(exchange, 200, skiesJson())
            method == "POST" && path == "api/sky/v1/images" -> skyReplaced(multipart(contentType, bytes))
                ?.let { sendPng(exchange, it) } ?: json(exchange, 422, mapOf("error" to "no sky found in this upload"))
            // the restoration screen's video of a restored photo (RestorationVideoAnswers.kt), and the video
            method == "POST" && path == "api/restoration/v1/anime-video" -> RestorationVideoAnswers.animate(multipart(contentType, bytes), baseUrl)
                ?.let { json(exchange, 200, it) } ?: json(exchange, 422, mapOf("error" to "image and restored_image must be images"))
            method == "GET" && segments.size == 3 && segments[0] == "restoration" && segments[1] == "videos" -> {
                val video = RestorationVideoAnswers.video(segments[2].removeSuffix(".gif")) ?: return json(exchange, 404, mapOf("error" to "no such video"))
                exchange.responseHeaders.add("Content-Type", "image/gif")
                exchange.sendResponseHeaders(200, video.size.toLong())
                exchange.responseBody.use { it.write(video) }
            }
            method == "GET" && path == "api/hair/v1/styles" -> json(exchange, 200, hairStylesJson())
            method == "POST" && path == "api/hair/v1/images" -> hairImage(multipart(contentType, bytes))
                ?.let { sendJpeg(exchange, it) } ?: json(exchange, 422, mapOf("error" to "can't apply this hairstyle to this upload"))
            method == "GET" && path == "api/ip/v1/info" ->
                json(exchange, 200, mapOf("country" to countryOf(exchange, fields)))
            method == "POST" && path == "api/device/v1/register" -> {
                registrations += fields
                json(exchange, 200, mapOf("registered" to true) + fields)
            }
            method == "POST" && path == "api/auth/v1/token" -> {
                if (fields["package_name"].isNullOrEmpty()) return json(exchange, 422, mapOf("error" to "package_name is required"))
                val token = UUID.randomUUID().toString()
                val expiresAt = clock() + TOKEN_LIFETIME_MS
                issuedTokens[token] = expiresAt
                json(exchange, 200, mapOf("tk" to token, "ea" to expiresAt))
            }
            method == "POST" && path == "api/auth/v1/integrity" ->
                // No Play Integrity verdict can be checked here.
                json(exchange, 403, mapOf("error" to "integrity token can't be verified"))
            // api/user/v1/info: the signed-in user's record (none without an ID token; no web subscription), and its sync
            method == "GET" && path == "api/user/v1/info" ->
                if (exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer").isBlank()) json(exchange, 404, mapOf("error" to "no user record without an ID token"))
                else json(exchange, 200, emptyMap<String, Any>())
            method == "POST" && path == "api/user/v1/info" -> json(exchange, 200, mapOf("synced" to true))
            method == "POST" && path == "api/enhance-video/v1/tasks" -> {
                val id = fields["task_id"]?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()
                val task = Task(id, fields["quality"].orEmpty(), clock())
                tasks[id] = task
                json(exchange, 200, taskJson(task))
            }
            // api/enhance-video/v1/tasks/{id} and .../{id}/status
            method == "GET" && path.startsWith("api/enhance-video/v1/tasks/") && segments.size in 5..6 &&
                (segments.size == 5 || segments[5] == "status") -> {
                val task = tasks[segments[4]] ?: return json(exchange, 404, mapOf("error" to "no such task"))
                json(exchange, 200, taskJson(task))
            }
            // a task's signed upload URL (signed_url): the video, kept as sent
            method == "PUT" && segments.size == 2 && segments[0] == "upload" -> {
                val task = tasks[segments[1]] ?: return json(exchange, 404, mapOf("error" to "no such task"))
                uploads[task.id] = bytes
                uploadedAt[task.id] = clock()
                json(exchange, 200, mapOf("task_id" to task.id, "size" to bytes.size))
            }
            // a done task's download_url: the enhanced video, here a copy of the upload
            method == "GET" && segments.size == 2 && segments[0] == "download" -> {
                val video = uploads[segments[1]]?.takeIf { tasks[segments[1]]?.let { t -> taskJson(t)["status"] } == "completed" }
                    ?: return json(exchange, 404, mapOf("error" to "no enhanced video"))
                exchange.responseHeaders.add("Content-Type", "video/mp4")
                exchange.sendResponseHeaders(200, video.size.toLong())
                exchange.responseBody.write(video)
            }
            // ?page=N&page_size=M (page from 0; no page_size = every category on page 0)
            method == "GET" && path == "api/templates/v1/categories" -> {
                val page = fields["page"]?.toIntOrNull() ?: 0
                val size = fields["page_size"]?.toIntOrNull()?.takeIf { it > 0 } ?: TEMPLATE_CATEGORIES.size
                if (page < 0) return json(exchange, 422, mapOf("error" to "page must be 0 or more"))
                val from = (page.toLong() * size).coerceAtMost(TEMPLATE_CATEGORIES.size.toLong()).toInt()
                val to = (from + size).coerceAtMost(TEMPLATE_CATEGORIES.size)
                json(exchange, 200, mapOf("data" to TEMPLATE_CATEGORIES.subList(from, to).map { categoryJson(it) }))
            }
            // api/templates/v1/categories/{id}: that one category with its templates
            method == "GET" && path.startsWith("api/templates/v1/categories/") -> {
                val category = TEMPLATE_CATEGORIES.firstOrNull { it.first == path.substringAfterLast('/') }
                    ?: return json(exchange, 404, mapOf("error" to "no such category"))
                json(exchange, 200, mapOf("data" to listOf(categoryJson(category))))
            }
            // templates/thumbnails/{categoryId}-{n}.png: a PNG in the category's colour, its height by n
            method == "GET" && segments.size == 3 && segments[0] == "templates" && segments[1] == "thumbnails" -> {
                val name = segments[2].removeSuffix(".png")
                val category = TEMPLATE_CATEGORIES.firstOrNull { name.startsWith(it.first + "-") }
                val n = name.substringAfterLast('-').toIntOrNull()
                if (category == null || n == null || n !in 0 until TEMPLATES_PER_CATEGORY) return json(exchange, 404, mapOf("error" to "no such thumbnail"))
                png(exchange, 90, 120 + 30 * (n % 3), category.third)
            }
            // the upload (multipart input_image) upscaled by zoom_factor (1..4, longer side at most 2400) and sharpened
            method == "POST" && (path == "api/enhance/v1/image" || path == "api/enhance/v1/image-pro") -> {
                val parts = multipart(contentType, bytes)
                val image = parts["input_image"]?.let { runCatching { javax.imageio.ImageIO.read(it.inputStream()) }.getOrNull() }
                    ?: return json(exchange, 422, mapOf("error" to "input_image is not an image"))
                val zoom = parts["zoom_factor"]?.toString(Charsets.UTF_8)?.toIntOrNull()?.coerceIn(1, 4) ?: 2
                image(exchange, sharpened(image, zoom), "jpg")
            }
            // the faces of the upload: the box around its skin-toned pixels (when they are at least 2 % of it), with
            // the URLs of that crop enhanced three ways (options 0..2: sharpened once, twice, three times)
            method == "POST" && path == "api/enhance/v1/faces" -> {
                val parts = multipart(contentType, bytes)
                val image = parts["input_image"]?.let { runCatching { javax.imageio.ImageIO.read(it.inputStream()) }.getOrNull() }
                    ?: return json(exchange, 422, mapOf("error" to "input_image is not an image"))
                val zoom = parts["zoom_factor"]?.toString(Charsets.UTF_8)?.toIntOrNull()?.coerceIn(1, 4) ?: 2
                val box = skinBox(image) ?: return json(exchange, 200, emptyList<Any>())
                val token = UUID.randomUUID().toString()
                faceCrops[token] = sharpened(image.getSubimage(box[0], box[1], box[2], box[3]), zoom)
                json(exchange, 200, listOf(mapOf("faceId" to 1, "box" to box.toList(),
                    "faces" to (0..2).map { "${baseUrl}enhance/faces/$token/$it.jpg" })))
            }
            method == "GET" && segments.size == 4 && segments[0] == "enhance" && segments[1] == "faces" -> {
                val crop = faceCrops[segments[2]] ?: return json(exchange, 404, mapOf("error" to "no such face"))
                var option = segments[3].removeSuffix(".jpg").toIntOrNull()?.takeIf { it in 0..2 }
                    ?: return json(exchange, 404, mapOf("error" to "no such option"))
                var result = crop
                while (option-- > 0) result = sharpened(result, 1)
                image(exchange, result, "jpg")
            }
            // remove object (RemoveObjectAnswers): the objects of the photo, an erase of the mask's area
            method == "POST" && path == "api/remove-object/v1/scan" ->
                (if (contentType.startsWith("application/json")) gson.fromJson(body, Map::class.java).let { request ->
                    // scanObjectRequest's JSON: the photo's preview (base64) or the session to scan again
                    val preview = (request["original_preview_image"] as? String)?.let { java.util.Base64.getMimeDecoder().decode(it) }
                    RemoveObjectAnswers.scan(listOfNotNull(preview?.let { "image" to it }).toMap(), request["session_id"] as? String)
                } else RemoveObjectAnswers.scan(multipart(contentType, bytes))).let { (status, answer) -> json(exchange, status, answer) }
            method == "POST" && path == "api/remove-object/v1/erase" -> multipart(contentType, bytes).let { parts ->
                RemoveObjectAnswers.erase(parts, parts["session_id"]?.toString(Charsets.UTF_8)).let { (status, answer) -> json(exchange, status, answer) }
            }
            // the collage screen's templates, backgrounds and filters, and their pictures (CollageAnswers)
            method == "GET" && path == "api/collage/v1/templates" -> json(exchange, 200, CollageAnswers.templates(baseUrl))
            method == "GET" && path == "api/magic-cut/v1/backgrounds" -> json(exchange, 200, CollageAnswers.backgrounds(baseUrl))
            method == "GET" && path == "api/lut/v1/filters" -> json(exchange, 200, CollageAnswers.filters(baseUrl))
            method == "GET" && segments.size == 3 && segments[0] == "collage" ->
                (if (segments[1] == "thumbnails") CollageAnswers.thumbnail(segments[2]) else CollageAnswers.background(segments[2], fields))
                    ?.let { image(exchange, it, "png") } ?: json(exchange, 404, mapOf("error" to "no such picture"))
            else -> json(exchange, 404, mapOf("error" to "no such endpoint: $method /$path"))
        }
    }

    /** A task's state follows the time since its video was uploaded: 10 % a second, done at 100 %; 0 % before. */
    private fun taskJson(task: Task): Map<String, Any?> {
        val progress = uploadedAt[task.id]?.let { ((clock() - it) / 100).coerceIn(0, 100).toInt() } ?: 0
        val done = progress >= 100
        return mapOf(
            "task_id" to task.id,
            "signed_url" to "${baseUrl}upload/${task.id}",
            "created_at" to task.createdAt,
            "status" to if (done) "completed" else "processing",
            "progress" to progress,
            "download_url" to if (done) "${baseUrl}download/${task.id}?quality=${task.quality}" else null
        )
    }

    /** A category with its templates: ids "{category}-{n}", every third one a pro template. */
    private fun categoryJson(category: Triple<String, String, Int>): Map<String, Any?> = mapOf(
        "id" to category.first,
        "name" to category.second,
        "section" to "templates",
        "items" to (0 until TEMPLATES_PER_CATEGORY).map { n ->
            val id = "${category.first}-$n"
            val thumbnail = "${baseUrl}templates/thumbnails/$id.png"
            // Its layers: the thumbnail's picture in the upper part of a square canvas, the category's name below it
            val layers = listOf(
                mapOf("label" to "photo", "image" to mapOf("origin_path" to thumbnail, "width" to 640, "height" to 480 + 40 * n), "position" to mapOf("center" to mapOf("x" to 0.5, "y" to 0.4))),
                mapOf("label" to "title", "text" to mapOf("text" to category.second, "width" to 600, "size" to 72, "color" to "#%06X".format(category.third)), "position" to mapOf("center" to mapOf("x" to 0.5, "y" to 0.85))),
            )
            mapOf("id" to id, "thumbnail" to thumbnail, "is_pro" to (n % 3 == 2), "aspect_ratio" to mapOf("width" to 1080, "height" to 1080), "concepts" to layers)
        }
    )

    private fun png(exchange: HttpExchange, width: Int, height: Int, rgb: Int) {
        val image = java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (y in 0 until height) for (x in 0 until width) image.setRGB(x, y, rgb)
        val bytes = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The named parts of a multipart/form-data body, as bytes. */
    private fun multipart(contentType: String, body: ByteArray): Map<String, ByteArray> {
        val boundary = contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return emptyMap()
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val headerEnd = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val name = Regex("name=\"([^\"]*)\"").find(part.substring(0, headerEnd))?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }.toMap()
    }

    /** [image] scaled by [zoom] (bilinear; the longer side at most 2400) and sharpened with a 3x3 unsharp kernel. */
    private fun sharpened(image: java.awt.image.BufferedImage, zoom: Int): java.awt.image.BufferedImage {
        val scale = minOf(zoom.toDouble(), 2400.0 / maxOf(image.width, image.height)).coerceAtLeast(1.0)
        val width = (image.width * scale).toInt()
        val height = (image.height * scale).toInt()
        val scaled = java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB)
        scaled.createGraphics().apply {
            setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION, java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR)
            drawImage(image, 0, 0, width, height, null)
            dispose()
        }
        val kernel = java.awt.image.Kernel(3, 3, floatArrayOf(0f, -1f, 0f, -1f, 5f, -1f, 0f, -1f, 0f))
        return java.awt.image.ConvolveOp(kernel, java.awt.image.ConvolveOp.EDGE_NO_OP, null).filter(scaled, null)
    }

    /** x, y, width, height around the skin-toned pixels (the RGB rule r>95, g>40, b>20, r>g, r>b, r-min(g,b)>15), null under 2 %. */
    private fun skinBox(image: java.awt.image.BufferedImage): IntArray? {
        var minX = image.width; var minY = image.height; var maxX = -1; var maxY = -1; var count = 0
        for (y in 0 until image.height) for (x in 0 until image.width) {
            val rgb = image.getRGB(x, y)
            val r = rgb shr 16 and 0xFF; val g = rgb shr 8 and 0xFF; val b = rgb and 0xFF
            if (r > 95 && g > 40 && b > 20 && r > g && r > b && r - minOf(g, b) > 15) {
                count++
                minX = minOf(minX, x); minY = minOf(minY, y); maxX = maxOf(maxX, x); maxY = maxOf(maxY, y)
            }
        }
        if (count * 50 < image.width * image.height) return null
        return intArrayOf(minX, minY, maxX - minX + 1, maxY - minY + 1)
    }

    private fun image(exchange: HttpExchange, image: java.awt.image.BufferedImage, format: String) {
        val bytes = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, format, it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/$format")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The country asked for (?country=), else the region of the first Accept-Language tag, else this machine's. */
    private fun countryOf(exchange: HttpExchange, fields: Map<String, String>): String {
        fields["country"]?.takeIf { it.isNotBlank() }?.let { return it.uppercase(Locale.ROOT) }
        val language = exchange.requestHeaders.getFirst("Accept-Language").orEmpty()
        language.split(',').firstOrNull()?.substringBefore(';')?.trim()?.takeIf { it.isNotEmpty() }?.let {
            val region = Locale.forLanguageTag(it).country
            if (region.isNotEmpty()) return region
        }
        return Locale.getDefault().country
    }

    private fun json(exchange: HttpExchange, status: Int, value: Any) {
        val bytes = gson.toJson(value).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseForm(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val key = pair.substringBefore('=')
            val value = if ('=' in pair) pair.substringAfter('=') else ""
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    companion object {
        private const val TOKEN_LIFETIME_MS = 60 * 60 * 1000L

        /** The template categories served: id, name and the colour of their thumbnails. */
        private val TEMPLATE_CATEGORIES = listOf(
            Triple("birthday", "Birthday", 0xF4A7B9),
            Triple("travel", "Travel", 0x7EC8E3),
            Triple("family", "Family", 0xF9D67A),
            Triple("love", "Love", 0xE57373),
            Triple("school", "School", 0x81C784),
            Triple("holiday", "Holiday", 0xBA68C8),
        )
        private const val TEMPLATES_PER_CATEGORY = 6

        /** Starts a server on the loopback address and a free port. */
        @JvmStatic
        @JvmOverloads
        fun start(clock: () -> Long = System::currentTimeMillis): StandInServer {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            return StandInServer(server, clock).also { it.start() }
        }
    }
}
