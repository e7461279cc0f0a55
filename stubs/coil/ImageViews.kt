// Stand-in for Coil 2's ImageView.load (coil.ImageViews, Android-only AARs): the image of [data] (a content:,
// file:///android_asset/, file: or android.resource: Uri, an http(s) URL (fetched), a File or a path) is decoded on a background thread, scaled down to about the
// view's size, and set on the view on the main thread, unless the view was given another image meanwhile.
// A failed load leaves the view as it was. [onDone] hears on the main thread whether the image was shown.
@file:JvmName("ImageViews")

package coil

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.io.File
import java.io.InputStream
import java.util.WeakHashMap
import java.util.concurrent.Executors

/** A started load: dispose() keeps its image from being set. */
interface Disposable {
    val isDisposed: Boolean
    fun dispose()
}

private val decoder = Executors.newSingleThreadExecutor { r -> Thread(r, "coil-stand-in").apply { isDaemon = true } }
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** The last load started for each view. */
private val running = WeakHashMap<ImageView, Disposable>()

/** Coil's ImageView.load(data) { builder }: the request the builder makes (placeholder, error, listener) shown here. */
fun ImageView.load(data: Any?, builder: coil.request.ImageRequest.Builder.() -> Unit = {}): Disposable =
    show(coil.request.ImageRequest.Builder(context).data(data).target(this).apply(builder).build())

/** Shows [request]'s image in this view, the placeholder until then, the error drawable if it fails; tells its listener. */
fun ImageView.show(request: coil.request.ImageRequest): Disposable {
    if (request.placeholder != 0) setImageResource(request.placeholder)
    request.listener?.onStart(request)
    return loadImage(request.data) { shown ->
        if (!shown && request.error != 0) setImageResource(request.error)
        request.listener?.run {
            if (shown) onSuccess(request, coil.request.SuccessResult(drawable ?: android.graphics.drawable.ColorDrawable(0), request))
            else onError(request, coil.request.ErrorResult(drawable, request, java.io.IOException("can't load ${request.data}")))
        }
    }
}

fun ImageView.loadImage(data: Any?, onDone: ((Boolean) -> Unit)? = null): Disposable {
    synchronized(running) { running[this]?.dispose() }
    val request = object : Disposable {
        @Volatile override var isDisposed = false
        override fun dispose() { isDisposed = true }
    }
    synchronized(running) { running[this] = request }
    val view = this
    val resolver = context.applicationContext.contentResolver
    val maxSide = maxOf(width, height, layoutParams?.width ?: 0, layoutParams?.height ?: 0, 256)
    decoder.execute {
        val bitmap = runCatching {
            fun openLocal(): InputStream? = when (data) {
                is Uri -> resolver.openInputStream(data)
                is File -> data.inputStream()
                is String -> if (data.startsWith("file:///android_asset/")) context.assets.open(data.removePrefix("file:///android_asset/"))
                    else resolver.openInputStream(Uri.parse(data).let { if (it.scheme == null) Uri.fromFile(File(data)) else it })
                else -> null
            }
            fun open(): InputStream? = when {
                data is Uri && (data.scheme == "http" || data.scheme == "https") -> java.net.URL(data.toString()).openStream()
                data is String && (data.startsWith("http://") || data.startsWith("https://")) -> java.net.URL(data).openStream()
                else -> openLocal()
            }
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            open()?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            while (bounds.outWidth / (sample * 2) >= maxSide && bounds.outHeight / (sample * 2) >= maxSide) sample *= 2
            open()?.use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
        }.getOrNull()
        mainHandler.post {
            if (!request.isDisposed && bitmap != null) view.setImageBitmap(bitmap)
            if (!request.isDisposed) onDone?.invoke(bitmap != null)
        }
    }
    return request
}
