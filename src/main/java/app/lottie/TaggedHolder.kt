/*
 * Implements many unrelated callback and factory interfaces in one holder. Each method casts the
 * shared `target` field to the one type it needs and forwards to it, so a holder only supports the
 * methods that match the object it was built with. `kind` affects only two things: the first
 * constructor's starting target and the loader branch in createLoader. The cache helpers chain
 * together: writeToCache names its file with buildCacheFileName and places it in the directory
 * that getNetworkCacheDir prepares.
 */
package app.lottie

import analytics.AnalyticsLogger
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.widget.n1_2
import androidx.appcompat.widget.v3_2
import androidx.profileinstaller.ProfileInstallReceiver
import app.helpers.ImageRequestHost
import app.helpers.RequestContext
import app.helpers.ResultFactory
import app.helpers.Transport
import app.sdk.AdColonyLog
import calls.RequestPayload
import calls.RequestResult
import calls.TransportSelector
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import disposables.Disposable
import disposing.DisposableSlots
import encoding.ByteEncoding
import eventhooks.EventReceiver
import factories.InstanceFactory
import flags.FixedFlag
import flags.FlagInitCallback
import imageviews.ImageViewRequests
import initstate.InitRegistry
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.Callable
import listeners.ResultListener
import loaders.DataFetcher
import loaders.DataFetcherFactory
import loaders.DirectLoader
import loaders.LoadRequest
import loaders.ModelLoaderHost
import loaders.ResourceLoader
import network.FetchPair
import observers.Subscriber
import results.ResultSink
import sessions.SessionFactory
import sessionsources.SessionSource
import snapshots.MutableFlag
import snapshots.OnboardingViewModel
import snapshots.StateFactory
import streams.ClientStream
import streams.StreamOps
import viewactions.ViewPostAction
import wrappers.ResultWrapper

open class TaggedHolder : n1_2, ResultListener, Continuation<Any?, Any?>, Subscriber, ResultSink, EventReceiver, InstanceFactory, ModelLoaderHost, DataFetcherFactory {

    /**
     * Read only by the first constructor and by createLoader, where 19 selects the resource
     * loader; every other method ignores it.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped on purpose, so a target of the wrong type makes the calling method throw
     * ClassCastException. Only hideKeyboard and focusFirstView cast nullably and return early on
     * null.
     */
    @JvmField
    var target: Any?

    constructor(kind: Int) {
        this.kind = kind
        // Some kinds start out holding a shared resource instead of a passed-in target
        this.target = when (kind) {
            // Evaluated at construction time: kind 5 stores a private-mode SharedPreferences
            // object, and kind 12 stores a value built from the main Looper.
            5 -> com.facebook.r_2.a()
                .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
            12 -> com.bumptech.glide.d_2.j(Looper.getMainLooper())
            else -> null
        }
    }

    /**
     * The Boolean is never read. Unlike the one-argument constructor, this one leaves target null
     * even for kinds 5 and 12.
     */
    constructor(kind: Int, ignored: Boolean) {
        this.kind = kind
        this.target = null
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun forwardResult(disposable: Disposable) {
        val w: ResultWrapper = target as ResultWrapper
        // The disposable is attached to the wrapper held in target; the wrapper decides what
        // attaching means.
        DisposableSlots.attach(w, disposable)
    }

    override fun setResult(code: Int, result: Serializable?) {
        when (code) {
            6, 7, 8 -> {
                val e = result as Throwable?
            }
        }
        val receiver: ProfileInstallReceiver = target as ProfileInstallReceiver
        // Only the code reaches the receiver, whatever its value; the Serializable result is not
        // passed on.
        receiver.setResultCode(code)
    }

    override fun createLoader(factory: LoadRequest): DataFetcher = when (kind) {
        19 -> {
            // For kind 19, builds a Uri-to-ParcelFileDescriptor loader from the factory and wraps
            // it with the target Resources. Any other kind returns a DirectLoader over this
            // holder.
            val uriLoader = factory.build(Uri::class.java, ParcelFileDescriptor::class.java)
            val resources: Resources = target as Resources
            ResourceLoader(resources, uriLoader)
        }
        else -> DirectLoader(this)
    }

    override fun create(): Any {
        val pair: FetchPair = target as FetchPair
        return SessionFactory(pair.primary as SessionSource, pair.secondary as v3_2)
    }

    override fun openStreamFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        val contentResolver: ContentResolver = target as ContentResolver
        // The fetcher receives the resolver, the Uri and a fixed 0.
        return com.bumptech.glide.load.data.a_2(contentResolver, uri, 0)
    }

    override fun dispose() {
        val requests = ImageViewRequests.forView(target as ImageView)
        // The comparison runs under the requests object's lock, so it agrees with other code that
        // synchronizes on it. The clear only happens if this holder is still the current request,
        // so a newer request on the same ImageView survives.
        val isCurrent = synchronized(requests) { this === requests.currentRequest }
        if (isCurrent) {
            ImageViewRequests.forView(target as ImageView).clear()
        }
    }

    fun createMutableFlag(): MutableFlag {
        val registry = InitRegistry.get()
        // A load state of 1 yields a constant true flag with no callback. Otherwise the returned
        // flag starts false and is registered, together with this holder, so the registry can
        // update it later.
        if (registry.loadState() == 1) {
            return FixedFlag(true)
        }
        val state = StateFactory.create(false, OnboardingViewModel.policy)
        registry.register(FlagInitCallback(state, this))
        return state
    }

    fun resolveResult(request: RequestContext): Transport {
        val selector: TransportSelector? = (target as ImageRequestHost).selector
        // The closed check comes before the null-selector case, so a closed host returns the
        // fallback without scheduling anything.
        if ((target as ImageRequestHost).closed.get()) {
            return (target as ImageRequestHost).fallback
        }
        if (selector == null) {
            (target as ImageRequestHost).executor.execute(
                androidx.appcompat.app.p_2(this, 12)
            )
            return (target as ImageRequestHost).fallback
        }
        val result: RequestResult = selector.select(request)
        // Comparing with true treats a null waitFlag as false.
        val waitFlag = true == request.settings.waitFlag
        val transport: Transport? = ResultFactory.transportFor(result, waitFlag)
        if (transport != null) return transport
        // Used when the factory yields no transport for the selector's result.
        return (target as ImageRequestHost).fallback
    }

    fun hideKeyboard() {
        val view = (target as View?) ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 means no special hide behaviour is requested.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun logEvent(bundle: Bundle) {
        val analytics: AnalyticsLogger = target as AnalyticsLogger
        // Logs with origin "clx" and event name "_ae", passing the bundle unchanged.
        analytics.log("clx", "_ae", bundle)
    }

    fun getNetworkCacheDir(): File {
        val context: com.airbnb.lottie.d_2 = target as com.airbnb.lottie.d_2
        val dir = File(context.a.cacheDir, "lottie_network_cache")
        // A plain file at the cache path would block the directory, so it is deleted first; the
        // results of delete and mkdirs are not checked.
        if (dir.isFile) dir.delete()
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    fun focusFirstView() {
        val clickedView: View = (target as View?) ?: return
        // For ordinary views, whatever already holds focus in the window is used. An edit-mode
        // view or a text editor requests focus itself and is used directly.
        val focused: View? = if (!clickedView.isInEditMode && !clickedView.onCheckIsTextEditor()) {
            clickedView.rootView.findFocus()
        } else {
            clickedView.requestFocus()
            clickedView
        }

        // This local shadows the field. If nothing is focused, the window's content view is used,
        // and the action is posted only while that view has window focus.
        val target: View? = focused ?: clickedView.rootView.findViewById<View>(android.R.id.content)
        if (target != null && target.hasWindowFocus()) {
            target.post(ViewPostAction(0, target))
        }
    }

    fun sendRequest(payload: RequestPayload, bs: ByteArray?) {
        AdColonyLog.begin()
        var url = "/" + (target as ClientStream).descriptor.name
        if (bs != null) {
            (target as ClientStream).queryEncoded = true
            val sb = StringBuilder(url)
            sb.append("?")
            sb.append(ByteEncoding.DEFAULT.encode(bs))
            url = sb.toString()
        }
        try {
            // The stream is started under its owner's lock, and the log end call runs in finally
            // even if the start throws.
            synchronized((target as ClientStream).owner.lock) {
                StreamOps.start((target as ClientStream).owner, payload, url)
            }
        } finally {
            AdColonyLog.end()
        }
    }

    @Throws(IOException::class)
    fun writeToCache(key: String, stream: InputStream, fileType: EditorMenuState): File {
        // Passing true adds ".temp" before the suffix, and the returned File keeps that temporary
        // name.
        val name = buildCacheFileName(key, fileType, true)
        val file = File(getNetworkCacheDir(), name)
        try {
            val out = FileOutputStream(file)
            try {
                // Copies in 1024-byte chunks until read returns -1. The output is closed in the
                // inner finally, and the input is closed in the outer finally even if the file
                // cannot be opened.
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) break
                    out.write(buffer, 0, read)
                }
                out.flush()
            } finally {
                out.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    override fun onComplete() {
        (target as ResultWrapper).downstream.onComplete()
    }

    override fun onError(e: Throwable) {
        (target as ResultWrapper).downstream.onError(e)
    }

    override fun onSuccess(o: Any?) {
        (target as ResultWrapper).downstream.onSuccess(o)
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? = (target as Callable<*>).call()

    companion object {
        @JvmStatic
        fun buildCacheFileName(key: String, fileType: EditorMenuState, temporary: Boolean): String {
            // If the suffix were ".json", a temporary name gets ".temp.json", which is 10
            // characters, leaving maxLen 232.
            var suffix = fileType.suffix
            if (temporary) suffix = ".temp$suffix"
            var safeName = key.replace(Regex("\\W+"), "")
            val maxLen = 242 - suffix.length
            // Names too long for the file system are replaced by their MD5 hex digest
            if (safeName.length > maxLen) {
                try {
                    val md = MessageDigest.getInstance("MD5")
                    val bytes = md.digest(safeName.toByteArray())
                    val sb = StringBuilder()
                    // Each byte becomes two lowercase hex digits, so the name is always 32
                    // characters. Negative bytes format as their unsigned value.
                    for (i in bytes.indices) sb.append(String.format("%02x", bytes[i]))
                    safeName = sb.toString()
                } catch (ignored: NoSuchAlgorithmException) {
                    // If MD5 is unavailable, the name is cut to exactly maxLen characters instead.
                    safeName = safeName.substring(0, maxLen)
                }
            }
            return "lottie_cache_$safeName$suffix"
        }
    }
}
