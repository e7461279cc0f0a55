// Shared by the image stand-ins (Coil's painter, a.a_2.C0): loads an image model the way Coil's fetchers do for
// the schemes the app uses (file:///android_asset/..., file://, content://, http(s)://, a File, a Uri or raw
// bytes) and decodes it with Skia (WebP, PNG, JPEG, GIF's first frame). Network images load off the main thread;
// the painter draws nothing until its image is there, and nothing when loading failed (Coil with no error image).
package composebridge

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toComposeImageBitmap
import java.io.File
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jetbrains.skia.Image

/** A painter of [model] that loads as Coil does; see the file comment. */
class ModelPainter(context: Context, val model: Any?) : Painter() {
    private val image = mutableStateOf<BitmapPainter?>(null)

    /** Set when loading failed. */
    @Volatile var error: Throwable? = null
        private set

    init {
        val app = context.applicationContext ?: context
        if (isRemote(model)) {
            loader.execute { load(app) }
        } else {
            load(app)
        }
    }

    private fun load(context: Context) {
        try {
            val bytes = readBytes(context, model) ?: throw IllegalArgumentException("no image for $model")
            val bitmap: ImageBitmap = Image.makeFromEncoded(bytes).toComposeImageBitmap()
            image.value = BitmapPainter(bitmap)
        } catch (t: Throwable) {
            error = t
            kx.c_2.a.d(t, "image load failed: $model")
        }
    }

    override val intrinsicSize: Size get() = image.value?.intrinsicSize ?: Size.Unspecified

    override fun DrawScope.onDraw() {
        val painter = image.value ?: return
        with(painter) { draw(size) }
    }

    private companion object {
        val loader = Executors.newFixedThreadPool(2) { r -> Thread(r, "image-loader").apply { isDaemon = true } }
        val client by lazy { OkHttpClient() }

        fun isRemote(model: Any?): Boolean {
            val text = (model as? Uri)?.toString() ?: model as? String ?: return false
            return text.startsWith("http://") || text.startsWith("https://")
        }

        fun readBytes(context: Context, model: Any?): ByteArray? = when (model) {
            null -> null
            is ByteArray -> model
            is File -> model.readBytes()
            is Uri -> readBytes(context, model.toString())
            is String -> when {
                model.isEmpty() -> null
                model.startsWith("file:///android_asset/") ->
                    context.assets.open(model.removePrefix("file:///android_asset/")).use { it.readBytes() }
                model.startsWith("file://") -> File(Uri.parse(model).path!!).readBytes()
                model.startsWith("content://") || model.startsWith("android.resource://") ->
                    context.contentResolver.openInputStream(Uri.parse(model))?.use { it.readBytes() }
                model.startsWith("http://") || model.startsWith("https://") ->
                    client.newCall(Request.Builder().url(model).build()).execute().use { response ->
                        if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code} for $model")
                        response.body.bytes()
                    }
                model.startsWith("/") -> File(model).readBytes()
                else -> null
            }
            else -> null
        }
    }
}
