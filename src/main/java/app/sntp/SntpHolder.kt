/*
 * Bundles unrelated helpers behind one class, where `variant` records which constructor branch ran
 * and `instance` holds the one object that branch stored. Each method casts `instance` to the type
 * it needs, so a holder only works with the methods that match how it was built. The SNTP path
 * runs through `requestTime`, which fills and sends a 48-byte UDP packet and then parses the reply
 * with `readTimestampMillis` and `readUnsignedInt`. It checks the reply with `validateResponse`
 * before it computes the clock offset. Other paths look up and key image memory-cache entries,
 * maintain a vector of pointer nodes, convert a `Trace` into a `TraceMetric`, and release a latch
 * when a task completes.
 */
package app.sntp

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.SparseArray
import androidx.appcompat.widget.v3_2
import androidx.fragment.app.c2_2
import buffers.ByteBuffers
import callbacks.ResultCallback
import changes.PointerChangeMap
import clock.DeviceClock
import coil.memory.MemoryCache
import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.data.j
import com.bumptech.glide.load.data.m_2
import com.facebook.h0_2
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.v1.TraceMetric
import datasource.CacheSource
import digest.DigestUpdater
import events.EventSink
import imageloader.ImageEventListener
import imageloader.ImageLoader
import imageutil.Bitmaps
import imageutil.SizePolicy
import intercept.InterceptorChain
import java.io.IOException
import java.io.InputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import jobs.Job
import jobs.JobHandle
import keys.Keyer
import layout.LayoutCoords
import loaders.AssetFetcherFactory
import loaders.DefaultUriLoader
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.ResourceUriLoader
import loaders.UriFetcherFactory
import loaders.UriModelLoader
import maps.EmptyMaps
import maps.MutableMaps
import memorycache.CachedImage
import memorycache.MemoryCacheStore
import ntp.SntpException
import ntpclient.SntpOption
import ntpclient.SntpResult
import perfmetrics.TraceBuilder
import pointer.PointerEvent
import pointer.PointerNode
import providers.ValueProvider
import request.ImageRequest
import request.Options
import request.RequestDisposable
import request.SuccessResult
import scheduling.ScheduleCallback
import sessions.SessionEvent
import sizing.Pixels
import sizing.ScaleMode
import sizing.TargetSize
import sorting.EntryComparator
import transformations.Transformation
import transforms.ListTransform
import transportapi.EventPriority
import transportapi.PayloadEncoding
import transportapi.TransportEvent
import transportapi.TransportSource
import transportimpl.RuntimeTransportFactory
import transportimpl.TransportConfig
import tuples.Pair2
import vectors.NodeVector

/**
 * The many interfaces only work when `instance` holds the matching type: `update` needs the
 * ByteBuffer from variant 1, and the three task listeners need the CountDownLatch from variant 13.
 * With any other content, the cast throws ClassCastException.
 */
open class SntpHolder : DigestUpdater, ResultCallback, RequestDisposable, ListTransform, OnSuccessListener<Any?>,
    OnFailureListener, OnCanceledListener, LoaderFactory, AssetFetcherFactory, UriFetcherFactory {
    companion object {
        /**
         * Volatile, so a write on one thread is seen by readers on other threads without locking.
         */
        @Volatile
        @JvmField
        var INSTANCE: SntpHolder? = null

        /**
         * Runs the checks in order and throws on the first one that fails. `requestTime` passes
         * the two leap-indicator bits as `clockMode`, where NTP uses 3 to mean unsynchronized.
         * Stratum 0 and any value above 15 are both rejected, so a stratum of 16 gives "untrusted
         * stratum: 16".
         */
        @JvmStatic
        @Throws(SntpException::class)
        fun validateResponse(
            clockMode: Byte,
            mode: Byte,
            stratum: Int,
            transmitTime: Long
        ) {
            // The clock must be synchronized by the server.
            if (clockMode == 3.toByte()) {
                throw SntpException("unsynchronized server")
            }
            // The server's mode must be 'server' or 'broadcast'.
            if (mode != 4.toByte() && mode != 5.toByte()) {
                throw SntpException("untrusted mode: $mode")
            }
            // The server's stratum must be in the range 1-15.
            if (stratum == 0 || stratum > 15) {
                throw SntpException("untrusted stratum: $stratum")
            }

            // The transmit time must be set.
            if (transmitTime == 0L) {
                throw SntpException("zero transmitTime")
            }
        }

        /**
         * Reads four bytes as a big-endian unsigned 32-bit value. Adding 256 to a negative signed
         * byte turns it back into 0..255. For example, bytes 0x80 00 00 01 give 128 shl 24 plus 1,
         * which is 2147483649. The offset must leave four bytes in the buffer, or an
         * ArrayIndexOutOfBoundsException is thrown.
         */
        @JvmStatic
        fun readUnsignedInt(offset: Int, buffer: ByteArray): Long {
            val seconds = buffer[offset].toInt()
            val fraction1 = buffer[offset + 1].toInt()
            val fraction2 = buffer[offset + 2].toInt()
            val fraction3 = buffer[offset + 3].toInt()

            val value = ((if (seconds < 0) seconds + 256 else seconds).toLong() shl 24) +
                ((if (fraction1 < 0) fraction1 + 256 else fraction1).toLong() shl 16) +
                ((if (fraction2 < 0) fraction2 + 256 else fraction2).toLong() shl 8) +
                (if (fraction3 < 0) fraction3 + 256 else fraction3)
            return value
        }

        /**
         * Converts a 64-bit NTP timestamp, made of 32-bit seconds since 1900 and a 32-bit
         * fraction, into Unix epoch milliseconds. An all-zero timestamp returns 0 to mean "not
         * set". For example, seconds 2208988800 with fraction 0x80000000 give 0 * 1000 +
         * 2147483648 * 1000 / 4294967296, which is 500.
         */
        @JvmStatic
        fun readTimestampMillis(offset: Int, buffer: ByteArray): Long {
            val seconds = readUnsignedInt(offset, buffer)
            val fraction = readUnsignedInt(offset + 4, buffer)
            if (seconds == 0L && fraction == 0L) {
                return 0L
            }
            // The fraction is below 2^32, so multiplying it by 1000 fits in a Long. The integer
            // division drops anything below a millisecond, and times before 1970 come out
            // negative.
            return (seconds - mNtpToCDomains) * 1000 + (fraction * 1000 / mMaxAtPlus1)
        }

        // Offset between the NTP and Unix epochs, in seconds.
        private const val mNtpToCDomains = ((70L * 365) + 17) * 24 * 60 * 60
        /**
         * 2^32 is the number of fraction units in one second.
         */
        private val mMaxAtPlus1 = 0x100000000L

        /**
         * Wraps the cached bitmap in a BitmapDrawable built with the request context's resources
         * and reports the memory cache as the source. The disk-cache key and sampled flag come
         * from the cached extras; when either is missing or has the wrong type, it becomes null or
         * false. A null chain makes `isPlaceholderCached` false.
         */
        @JvmStatic
        fun buildSuccessResult(
            chain: InterceptorChain?,
            request: ImageRequest,
            networkCacheKey: MemoryCache.Key?,
            cached: CachedImage
        ): SuccessResult {
            val bitmap = cached.bitmap
            val resources = request.context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val dataSource = CacheSource.MEMORY_CACHE
            val extras = cached.extras
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            val configs = Bitmaps.configs
            val isPlaceholderCached = chain != null && chain.isPlaceholderCached
            return SuccessResult(
                drawable,
                request,
                dataSource,
                networkCacheKey,
                diskCacheKey,
                isSampled,
                isPlaceholderCached
            )
        }
    }

    /**
     * Read by `createLoader` to choose which loader it returns.
     */
    val variant: Int

    /**
     * Its type depends on the constructor used. `takeStream` resets it to null.
     */
    var instance: Any? = null

    /**
     * Variant 1 gets the 4-byte buffer that `update` reuses, and variant 3 gets a NodeVector
     * backed by a 16-slot array for the pointer methods. Variant 13 gets a latch with count 1,
     * which the first task callback releases. Every unlisted variant gets an empty HashSet.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            1 -> instance = ByteBuffer.allocate(4)
            3 -> instance = NodeVector(arrayOfNulls<PointerNode>(16))
            5 -> {
                // Loads the helper class before the queue is created.
                val chars = ByteBuffers.characters
                instance = ArrayDeque<Any>(0)
            }
            13 -> instance = CountDownLatch(1)
            22 -> instance = SparseArray<Any>(10)
            else -> instance = HashSet<Any>()
        }
    }

    /**
     * Sets only the variant, so `instance` stays null.
     */
    constructor(variant: Int, flag: Boolean) {
        this.variant = variant
    }

    /**
     * Stores the loader that `getCacheValue` and `newCacheKey` cast `instance` to.
     */
    constructor(imageLoader: ImageLoader, listener: v3_2) {
        variant = 9
        instance = imageLoader
    }

    /**
     * Variant 17 stores a TransportConfig that carries the context. Every other variant stores a
     * k_2 built with a null second argument.
     */
    constructor(context: Context, variant: Int) {
        this.variant = variant
        when (variant) {
            17 -> {
                val config = TransportConfig()
                config.context = context
                instance = config
            }
            else -> instance = com.facebook.appevents.k_2(context, null)
        }
    }

    /**
     * `logEvent` forwards to the k_2 stored here.
     */
    constructor(context: Context, applicationId: String?) {
        variant = 4
        instance = com.facebook.appevents.k_2(context, applicationId)
    }

    /**
     * Stores the value unchanged. `buildTraceMetric` uses this constructor with variant 7 to wrap
     * each subtrace.
     */
    constructor(value: Any?, variant: Int) {
        this.variant = variant
        instance = value
    }

    /**
     * Stores the clock that `requestTime` attaches to each result it returns.
     */
    constructor(clock: DeviceClock, first: SntpOption?, second: SntpOption?) {
        variant = 8
        instance = clock
    }

    /**
     * Feeds the key bytes and then the integer into the digest as four big-endian bytes, so 258
     * adds 00 00 01 02. A null value adds nothing, not even the key. The lock is needed because
     * every call shares the same 4-byte buffer.
     */
    override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        val integer = value as Int?
        if (integer != null) {
            digest.update(keyBytes)
            synchronized(instance as ByteBuffer) {
                (instance as ByteBuffer as Buffer).position(0)
                digest.update((instance as ByteBuffer).putInt(integer).array())
            }
        }
    }

    /**
     * Sorts the list in place with the comparator held in `instance` and returns that same list.
     * The value must be a mutable list.
     */
    override fun apply(value: Any?): Any? {
        val list = value as MutableList<Any?>
        Collections.sort(list, instance as EntryComparator)
        return list
    }

    /**
     * Only code 2 is forwarded, and every other code is ignored. The "events" string is null when
     * the bundle lacks that key.
     */
    override fun onResult(code: Int, bundle: Bundle) {
        if (code == 2) {
            val events = bundle.getString("events")
            (instance as EventSink).send(events)
        }
    }

    /**
     * Variant 19 needs an AssetManager in `instance` and variant 20 needs Resources. Every other
     * variant returns a UriModelLoader that is given this holder.
     */
    override fun createLoader(registry: LoaderRegistry): Loader {
        return when (variant) {
            19 -> {
                val assets = instance as AssetManager
                ResourceUriLoader(0, assets, this)
            }
            20 -> {
                val uriLoader = DefaultUriLoader.INSTANCE
                val resources = instance as Resources
                ResourceUriLoader(resources, uriLoader)
            }
            else -> UriModelLoader(this)
        }
    }

    /**
     * Requires a ContentResolver in `instance`.
     */
    override fun openStreamFetcher(uri: Uri): e_2 {
        return m_2(instance as ContentResolver, uri)
    }

    /**
     * Cancels the job, with a null cause, only while it is still active.
     */
    override fun dispose() {
        val job: Job = instance as JobHandle
        if (!job.isActive) {
            return
        }
        job.cancel(null)
    }

    /**
     * Does not read `instance`, so it works for any variant.
     */
    override fun buildAssetFetcher(manager: AssetManager, path: String): e_2 {
        return j(manager, path, 1)
    }

    /**
     * Requires a Trace in `instance`. It copies the name, start time, duration, counters, custom
     * attributes and sessions into the builder. Subtraces are converted recursively, each wrapped
     * in a new variant-7 holder, so the nesting of metrics follows the nesting of traces.
     */
    fun buildTraceMetric(): TraceMetric {
        val builder: TraceBuilder = TraceMetric.newBuilder()
        builder.setName((instance as Trace).h)
        builder.setClientStartTimeUs((instance as Trace).o.a)
        val trace = instance as Trace
        builder.setDurationUs(trace.o.b(trace.p))
        for (counter in (instance as Trace).i.values as Collection<Counter>) {
            val name = counter.b()
            builder.putCounter(counter.a(), name)
        }
        val subtraces = (instance as Trace).l
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces as ArrayList<Trace>) {
                builder.addSubtrace(SntpHolder(subtrace, 7).buildTraceMetric())
            }
        }
        builder.putAllCustomAttributes((instance as Trace).attributes)
        val sessionOwner = instance as Trace
        // Copies the list while holding its monitor and drops null entries, so a writer that locks
        // the same list cannot change it mid-iteration.
        val sessions = synchronized(sessionOwner.k) {
            val nonNullSessions = ArrayList<PerfSession>()
            for (session in sessionOwner.k as List<PerfSession?>) {
                if (session != null) {
                    nonNullSessions.add(session)
                }
            }
            Collections.unmodifiableList(nonNullSessions)
        }
        // The sessions are added only when this conversion returns non-null.
        val protoSessions: Array<com.google.firebase.perf.v1.PerfSession>? = PerfSession.b(sessions)
        if (protoSessions != null) {
            builder.addAllPerfSessions(Arrays.asList(*protoSessions))
        }
        return builder.build() as TraceMetric
    }

    /**
     * Returns true if any child reports a change. An empty vector returns false.
     */
    fun buildCache(
        changes: PointerChangeMap,
        coordinates: LayoutCoords,
        event: PointerEvent,
        isInBounds: Boolean
    ): Boolean {
        val children = instance as NodeVector
        val size = children.size
        var changed = false
        if (size > 0) {
            val content = children.content
            var index = 0
            do {
                // The call comes before `|| changed`, so every child still runs after an earlier
                // child has returned true.
                changed = (content[index] as PointerNode).buildNodeCache(changes, coordinates, event, isInBounds) || changed
            } while (++index < size)
        }
        return changed
    }

    /**
     * Iterates from the end, so removing an entry does not shift the indices still to be visited.
     */
    fun cleanUpHits(event: PointerEvent) {
        val children = instance as NodeVector
        for (index in children.size - 1 downTo 0) {
            if ((children.content[index] as PointerNode).pointerIds.isEmpty()) {
                children.removeAt(index)
            }
        }
    }

    /**
     * Returns null when memory-cache reads are disabled, when there is no cache, or when neither
     * the strong cache nor the weak cache holds the key. The strong cache is checked first. A hit
     * must then pass v3_2.J, with a null bitmap config treated as ARGB_8888, and a size check
     * before it is returned.
     */
    fun getCacheValue(
        request: ImageRequest,
        key: MemoryCache.Key,
        size: TargetSize,
        scale: ScaleMode
    ): CachedImage? {
        if (!request.memoryCachePolicy.readEnabled) {
            return null
        }
        val memoryCache = (instance as ImageLoader).memoryCacheLazy.value as MemoryCacheStore?
        val cached: CachedImage?
        if (memoryCache != null) {
            var found = memoryCache.strongCache.get(key)
            if (found == null) {
                found = memoryCache.weakCache.get(key)
            }
            cached = found
        } else {
            cached = null
        }
        if (cached != null) {
            val bitmap = cached.bitmap
            val config = bitmap.config
            val valid: Boolean
            if (v3_2.J(request, config ?: Bitmap.Config.ARGB_8888)) {
                val isSampled = cached.extras["coil#is_sampled"] as? Boolean ?: false
                // An ORIGINAL request accepts only a bitmap that was not sampled.
                if (size == TargetSize.ORIGINAL) {
                    valid = !isSampled
                } else {
                    val transformationSize = key.extras["coil#transformation_size"]
                    if (transformationSize != null) {
                        // When the key was built with transformations, `newCacheKey` stored the
                        // size text, and an exact match decides the result.
                        valid = transformationSize == size.toString()
                    } else {
                        val bitmapWidth = bitmap.width
                        val bitmapHeight = bitmap.height
                        val widthDimension = size.width
                        // A dimension given in anything other than Pixels counts as unbounded,
                        // shown as Int.MAX_VALUE.
                        val targetWidth = if (widthDimension is Pixels) widthDimension.px else Int.MAX_VALUE
                        val heightDimension = size.height
                        val targetHeight = if (heightDimension is Pixels) heightDimension.px else Int.MAX_VALUE
                        val multiplier = com.bumptech.glide.d_2.i(bitmapWidth, bitmapHeight, targetWidth, targetHeight, scale)
                        val allowInexactSize = SizePolicy.allowInexact(request)
                        // With inexact sizing, the returned multiplier is capped at 1.0, and the
                        // bitmap fits when either scaled side lands within 1 px of its target. For
                        // example, with a 200x100 bitmap, a 100x100 target and a multiplier of
                        // 0.5, the width gives 100 against 100, so it fits.
                        val fitsSize = if (allowInexactSize) {
                            val scaled = if (multiplier > 1.0) 1.0 else multiplier
                            Math.abs(targetWidth - bitmapWidth * scaled) <= 1.0 ||
                                Math.abs(targetHeight - scaled * bitmapHeight) <= 1.0
                        } else {
                            (targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE || Math.abs(targetWidth - bitmapWidth) <= 1) &&
                                (targetHeight == Int.MIN_VALUE || targetHeight == Int.MAX_VALUE || Math.abs(targetHeight - bitmapHeight) <= 1)
                        }
                        // A bitmap that does not fit is still accepted when the multiplier is
                        // exactly 1.0 or inexact sizing is allowed, unless the multiplier is above
                        // 1.0 and the bitmap was sampled. For example, a sampled bitmap with
                        // multiplier 2.0 is rejected.
                        valid = fitsSize ||
                            !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
                    }
                }
            } else {
                valid = false
            }
            if (valid) {
                return cached
            }
        }
        return null
    }

    /**
     * Gets a transport named "FIREBASE_APPQUALITY_SESSION" with JSON encoding and schedules the
     * event at default priority.
     */
    fun log(sessionEvent: SessionEvent) {
        val transportSource = (instance as ValueProvider).get() as TransportSource
        val encoding = PayloadEncoding("json")
        val transformer = c2_2(this, 29)
        (transportSource as RuntimeTransportFactory).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .schedule(TransportEvent(sessionEvent, EventPriority.DEFAULT), ScheduleCallback(20))
    }

    /**
     * Forwards to the stored k_2 only when h0_2.c() returns true; otherwise the event is dropped.
     */
    fun logEvent(
        parameters: Bundle?,
        eventName: String?
    ) {
        val sdkState = com.facebook.r_2
        if (h0_2.c()) {
            (instance as com.facebook.appevents.k_2).f(parameters, eventName)
        }
    }

    /**
     * Tries the keyers in list order, and the first one whose registered class accepts the data's
     * class and returns a non-null key wins. A null key moves on to the next keyer, and no match
     * returns null. With two transformations, the extras gain "coil#transformation_0",
     * "coil#transformation_1" and "coil#transformation_size".
     */
    fun newCacheKey(
        request: ImageRequest,
        data: Any,
        options: Options,
        eventListener: ImageEventListener?
    ): MemoryCache.Key? {
        val keyers = (instance as ImageLoader).components.keyers as List<Pair2<*, *>>
        val count = keyers.size
        var index = 0
        var base: String? = null
        while (index < count) {
            val pair = keyers[index]
            val keyer = pair.first as Keyer<Any>
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                base = keyer.key(data, options)
                if (base != null) {
                    break
                }
            }
            index++
        }
        if (base == null) {
            return null
        }
        val parameterEntries = request.parameters.entryMap
        val empty = parameterEntries.isEmpty()
        val emptyMap = EmptyMaps.EMPTY as Map<String, String>
        val map: Map<String, String>
        if (empty) {
            map = emptyMap
        } else {
            // Each parameter with a value goes into the key as its text.
            map = LinkedHashMap<String, String>().apply {
                for ((key, value) in parameterEntries) if (value != null) put(key, value.toString())
            }
        }
        val transformations = request.transformations
        if (transformations.isEmpty() && map.isEmpty()) {
            // With no transformations and no parameters, the key carries the shared empty map.
            return MemoryCache.Key(base, emptyMap)
        }
        // Works on a copy, so the parameter map and the shared empty map are never mutated.
        val extras = MutableMaps.copyOf(map)
        if (!transformations.isEmpty()) {
            val transformationCount = transformations.size
            for (position in 0 until transformationCount) {
                val transformation = transformations[position] as Transformation
                extras["coil#transformation_$position"] = transformation.cacheKey()
            }
            // `getCacheValue` compares this text against the requested size.
            extras["coil#transformation_size"] = options.size.toString()
        }
        return MemoryCache.Key(base, extras)
    }

    /**
     * Hands over the stream at most once, because a second call returns null.
     */
    fun takeStream(): InputStream? {
        val other = instance as InputStream?
        instance = null
        return other
    }

    /**
     * The success, failure and cancel callbacks all count the latch down, so a thread waiting on
     * it wakes whichever way the task ends.
     */
    override fun onCanceled() {
        (instance as CountDownLatch).countDown()
    }

    /**
     * Same release as `onCanceled`.
     */
    override fun onFailure(e: Exception) {
        (instance as CountDownLatch).countDown()
    }

    /**
     * Same release as `onCanceled`.
     */
    override fun onSuccess(result: Any?) {
        (instance as CountDownLatch).countDown()
    }

    /**
     * A detached node gets a cancel dispatched and is removed. The index stays put because the
     * next node slides into that slot. An attached node advances the index and then has its own
     * detached children removed.
     */
    fun removeDetachedNodes() {
        var index = 0
        while (true) {
            val children = instance as NodeVector
            if (index >= children.size) {
                return
            }
            val node = children.content[index] as PointerNode
            if (!node.modifierNode.isAttached) {
                node.dispatchCancel()
                children.removeAt(index)
                continue
            }
            index++
            node.removeDetachedChildren()
        }
    }

    /**
     * Opens a UDP socket to port 123 with the timeout in milliseconds. A null timeout throws
     * NullPointerException, and a missing reply surfaces as SocketTimeoutException. The socket is
     * closed in `finally` whatever the outcome. The result carries the DeviceClock, so `instance`
     * must hold one.
     */
    @Throws(IOException::class)
    fun requestTime(host: String, timeout: Long?): SntpResult {
        var socket: DatagramSocket? = null
        try {
            val address = InetAddress.getByName(host)
            socket = DatagramSocket()
            socket!!.soTimeout = timeout!!.toInt()
            val buffer = ByteArray(48)
            val request = DatagramPacket(buffer, buffer.size, address, 123)

            // Build NTP request packet
            buffer[0] = 0x1B  // NTP version 3, mode 3 (client)
            // Wall time goes into the packet. Elapsed realtime measures the round trip without
            // being affected by wall-clock changes.
            val requestTime = System.currentTimeMillis()
            val requestTicks = SystemClock.elapsedRealtime()

            // Set transmit time
            val seconds = requestTime / 1000L
            val ntpSeconds = seconds + mNtpToCDomains
            val fraction = (requestTime - seconds * 1000L) * 0x100000000L / 1000L

            // Written big-endian, and toByte keeps only the low 8 bits of each shift.
            buffer[40] = (ntpSeconds shr 24).toByte()
            buffer[41] = (ntpSeconds shr 16).toByte()
            buffer[42] = (ntpSeconds shr 8).toByte()
            buffer[43] = ntpSeconds.toByte()
            buffer[44] = (fraction shr 24).toByte()
            buffer[45] = (fraction shr 16).toByte()
            buffer[46] = (fraction shr 8).toByte()
            // The lowest fraction byte is a random value in 0..254 rather than the computed byte.
            buffer[47] = (Math.random() * 255.0).toInt().toByte()

            socket.send(request)
            // Receiving into the same buffer overwrites the request, so the reads below see only
            // server data.
            val response = DatagramPacket(buffer, buffer.size)
            socket.receive(response)
            val responseTicks = SystemClock.elapsedRealtime()
            // The response time is the request wall time plus the elapsed ticks, so a wall-clock
            // jump during the exchange does not change it.
            val responseTime = requestTime + (responseTicks - requestTicks)

            // Extract NTP response
            val leap = ((buffer[0].toInt() ushr 6) and 0x3).toByte()
            val mode = (buffer[0].toInt() and 0x7).toByte()
            val stratum = (buffer[1].toInt() and 0xFF)

            // Timestamps are 8 bytes each, starting at offset 24
            val originTime =
                readTimestampMillis(24, buffer) // Originate timestamp
            val receiveTime =
                readTimestampMillis(32, buffer) // Receive timestamp
            val transmitTime =
                readTimestampMillis(40, buffer) // Transmit timestamp

            // Validate
            validateResponse(leap, mode, stratum, transmitTime)
            // Takes the average of the two one-way differences. For example, origin 1000, receive
            // 1600, transmit 1610 and response 1050 give (600 + 560) / 2, so an offset of 580 ms.
            val clockOffset = ((receiveTime - originTime) + (transmitTime - responseTime)) / 2
            return SntpResult(
                responseTime,
                responseTicks,
                clockOffset,
                instance as DeviceClock
            )

        } finally {
            socket?.close()
        }
    }
}
