// Stand-in for Coil 2's coil.request.ImageRequest, Parameters, ImageResult, SuccessResult and ErrorResult (Coil is
// Android-only, served as AARs): a request for the image of [data], optionally shown in [target]. The
// loader (a9.q_2.execute / enqueue) decodes it.
package coil.request

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

class ImageRequest private constructor(
    val context: Context,
    val data: Any?,
    val target: ImageView?,
    val allowHardware: Boolean,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    /** Told when the image is shown in [target] or failed to load. */
    val listener: Listener? = null,
    /** A drawable shown in [target] while the image loads (0: none). */
    val placeholder: Int = 0,
    /** A drawable shown in [target] when the image fails to load (0: none). */
    val error: Int = 0,
) {
    /** The request's extra parameters (none set here). */
    val parameters: Parameters = Parameters.EMPTY

    /** The transformations applied to the image (none set here). */
    val transformations: List<Any> = emptyList()

    /** Coil's ImageRequest.Listener: the request's outcome. */
    interface Listener {
        fun onStart(request: ImageRequest) {}
        fun onSuccess(request: ImageRequest, result: SuccessResult) {}
        fun onError(request: ImageRequest, result: ErrorResult) {}
    }

    class Builder(private val context: Context) {
        private var data: Any? = null
        private var target: ImageView? = null
        private var allowHardware = true
        private var memoryCachePolicy = CachePolicy.ENABLED
        private var diskCachePolicy = CachePolicy.ENABLED
        private var listener: Listener? = null
        private var placeholder = 0
        private var error = 0

        fun data(data: Any?) = apply { this.data = data }
        fun target(imageView: ImageView) = apply { target = imageView }
        fun allowHardware(enable: Boolean) = apply { allowHardware = enable }
        fun memoryCachePolicy(policy: CachePolicy) = apply { memoryCachePolicy = policy }
        fun diskCachePolicy(policy: CachePolicy) = apply { diskCachePolicy = policy }
        /** The size to decode at (kept only: the stand-in loader decodes at the image's own size). */
        fun size(resolver: coil.size.ViewSizeResolver<*>) = apply { }
        fun listener(listener: Listener?) = apply { this.listener = listener }

        /** Coil's listener(onStart, onCancel, onError, onSuccess): the load's start and outcome to these functions. */
        fun listener(
            onStart: (ImageRequest) -> Unit = {},
            onCancel: (ImageRequest) -> Unit = {},
            onError: (ImageRequest, ErrorResult) -> Unit = { _, _ -> },
            onSuccess: (ImageRequest, SuccessResult) -> Unit = { _, _ -> },
        ) = listener(object : Listener {
            override fun onStart(request: ImageRequest) = onStart(request)
            override fun onSuccess(request: ImageRequest, result: SuccessResult) = onSuccess(request, result)
            override fun onError(request: ImageRequest, result: ErrorResult) = onError(request, result)
        })
        fun placeholder(drawableRes: Int) = apply { placeholder = drawableRes }
        fun error(drawableRes: Int) = apply { error = drawableRes }
        fun build() = ImageRequest(context, data, target, allowHardware, memoryCachePolicy, diskCachePolicy, listener, placeholder, error)
    }
}

sealed class ImageResult {
    abstract val drawable: Drawable?
    abstract val request: ImageRequest
}

class SuccessResult(override val drawable: Drawable, override val request: ImageRequest) : ImageResult() {
    /** Where the image came from, its memory and disk cache keys, whether it was sampled down, and whether the
     * placeholder came from the memory cache. */
    var dataSource = coil.decode.DataSource.MEMORY
        private set
    var memoryCacheKey: coil.memory.MemoryCache.Key? = null
        private set
    var diskCacheKey: String? = null
        private set
    var isSampled = false
        private set
    var isPlaceholderCached = false
        private set

    constructor(
        drawable: Drawable,
        request: ImageRequest,
        dataSource: coil.decode.DataSource,
        memoryCacheKey: coil.memory.MemoryCache.Key?,
        diskCacheKey: String?,
        isSampled: Boolean,
        isPlaceholderCached: Boolean,
    ) : this(drawable, request) {
        this.dataSource = dataSource
        this.memoryCacheKey = memoryCacheKey
        this.diskCacheKey = diskCacheKey
        this.isSampled = isSampled
        this.isPlaceholderCached = isPlaceholderCached
    }
}

/** Coil's Parameters: a request's extra values by key (entryMap). */
class Parameters(val entryMap: Map<String, Any?>) {
    companion object {
        @JvmField
        val EMPTY = Parameters(emptyMap())
    }
}

class ErrorResult(override val drawable: Drawable?, override val request: ImageRequest, val throwable: Throwable) : ImageResult()
