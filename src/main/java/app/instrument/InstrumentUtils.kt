/*
 * Gathers static, Java-callable helpers that keep no state of their own. Files are kept in an
 * instrument folder under the cache directory, which each file helper fetches afresh; they can be
 * written, read back as JSON, and deleted, and a read that fails deletes its file. The other
 * members post an instruments array with extra parameters, test stack traces for SDK frames, and
 * edit arrays by slot. They also pack floats into longs, wrap dependency resolution so any failure
 * becomes a missing-context error, pick a lazy value by mode, and move work onto coroutine
 * dispatchers.
 */
package app.instrument

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner

import clicks.DebouncedClickListener

import com.facebook.appevents.k_2
import com.facebook.internal.q0
import com.facebook.r_2
import com.facebook.u_2

import crashguard.CrashGuard

import database.DatabaseBuilder

import graph.GraphRequests

import injection.DependencyScope
import injection.resolve

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lazyinit.LazyMode
import lazyinit.LazyValue
import lazyinit.LazyValue2
import lazyinit.PublicationLazyValue
import lazyinit.UninitializedValue
import lazyinit.UnsafeLazyValue

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.error.MissingAndroidContextException

import app.geometry.fitSize

import ixvelio.app.remove.melvovan.screen.editor.addtext.constants.StringConstants

import tagging.ClassTag

object InstrumentUtils {

    /**
     * Writes the text as UTF-8, replacing any earlier content because FileOutputStream truncates.
     * It does nothing when the directory can't be made or either argument is null, and any write
     * error is swallowed, so callers get no sign of failure.
     */
    @JvmStatic
    fun writeInstrumentFile(fileName: String?, fileText: String?) {
        val cacheDir = getInstrumentDir()
        if (cacheDir == null || fileName == null || fileText == null) return
        val file = File(cacheDir, fileName)
        try {
            FileOutputStream(file).use { stream ->
                stream.write(fileText.toByteArray(Charsets.UTF_8))
            }
        } catch (t: Exception) {
        }
    }

    /**
     * Returns null when the directory is unavailable. On any read or parse failure it deletes the
     * file, so the same bad content is not read again, and then returns null.
     */
    @JvmStatic
    fun readJsonFile(fileName: String?): JSONObject? {
        val cacheDir = getInstrumentDir()
        val file = cacheDir?.let { File(it, fileName) } ?: return null
        return try {
            val content = q0.q0(FileInputStream(file))
            JSONObject(content)
        } catch (e: Exception) {
            deleteInstrumentFile(fileName)
            null
        }
    }

    @JvmStatic
    fun deleteInstrumentFile(fileName: String?) {
        val cacheDir = getInstrumentDir()
        if (cacheDir != null && fileName != null) {
            // The result of delete is ignored, so a missing file or a failed delete passes
            // silently.
            File(cacheDir, fileName).delete()
        }
    }

    @JvmStatic
    fun getInstrumentDir(): File? {
        val cacheDir = File(r_2.a().cacheDir, "instrument")
        // Creates the folder on demand and returns null only when it is missing and mkdirs fails,
        // so every caller must handle null.
        return if (!cacheDir.exists() && !cacheDir.mkdirs()) null else cacheDir
    }

    @JvmStatic
    fun postInstruments(key: String?, instruments: JSONArray, callback: u_2?) {
        // An empty array sends no request at all.
        if (instruments.length() == 0) return

        val params = JSONObject()
        try {
            // The whole array goes in as one serialized string under the given key, not as a
            // nested JSON array.
            params.put(key, instruments.toString())
            val extraParams = q0.S()
            if (extraParams != null) {
                val keys = extraParams.keys()
                while (keys.hasNext()) {
                    val k = keys.next()
                    // An extra parameter named the same as the key overwrites the instruments
                    // entry.
                    params.put(k, extraParams.get(k))
                }
            }
        } catch (j: JSONException) {
            // A JSON error while building the body drops the request, so the callback is never
            // invoked.
            return
        }

        val node = GraphRequests.newPostRequest(
            null,
            String.format("%s/instruments", r_2.b()),
            params,
            callback
        )
        node.d()
    }

    @JvmStatic
    fun isFacebookFrame(frame: StackTraceElement): Boolean {
        val className = frame.className
        // Matches by class-name prefix only, so every class under those two roots counts,
        // including the packages that isSdkThread then treats specially.
        return className.startsWith("com.facebook", false) || className.startsWith("com.meta", false)
    }

    // A thread counts as SDK-related when an SDK frame is on its stack, unless that frame
    // is a click or touch callback inside the excluded packages.
    @JvmStatic
    fun isSdkThread(thread: Thread): Boolean {
        // A thread that has not started or has ended reports an empty stack, which yields false.
        val stackTrace = thread.stackTrace
        if (stackTrace != null) {
            for (element in stackTrace) {
                if (isFacebookFrame(element)) {
                    val className = element.className
                    if (!className.startsWith("com.facebook.appevents.codeless", false) &&
                        !className.startsWith(StringConstants.suggestedEventsPackage, false)
                    ) {
                        return true
                    }
                    val methodName = element.methodName
                    if (methodName.startsWith("onClick", false)) {
                        // The continue moves on to deeper frames, so a click or touch callback
                        // clears the thread only if no other SDK frame appears further down.
                        continue
                    }
                    if (methodName.startsWith("onItemClick", false)) {
                        continue
                    }
                    if (methodName.startsWith("onTouch", false)) {
                        continue
                    }
                    return true
                }
            }
        }
        return false
    }

    // Places the view at the lower-left corner of the bitmap as fitted into the container.
    @JvmStatic
    fun layoutBitmapCentered(view: View, container: View, bitmap: Bitmap) {
        // A zero-height bitmap gives an infinite or NaN ratio. The leftover width and height are
        // halved, so for a 1000x800 container and a fitted 600x800 size, left is 200 and bottom is
        // 0.
        val size = fitSize(bitmap.width.toFloat() / bitmap.height, container.width, container.height)
        val left = (container.width - size.width) / 2
        val bottom = (container.height - size.height) / 2
        // The view must have ConstraintLayout.LayoutParams, or this cast throws
        // ClassCastException.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(left, 0, 0, bottom)
        view.layoutParams = params
    }

    @JvmStatic
    fun setDebouncedClickListener(view: View, action: (View) -> Unit) {
        // Replaces any existing click listener, and the action is wrapped with a 300 ms window.
        view.setOnClickListener(DebouncedClickListener(300L, action))
    }

    @JvmStatic
    fun tagOf(obj: Any): ClassTag {
        return ClassTag(obj.javaClass.simpleName)
    }

    @JvmStatic
    fun unitScale(): ScaleFactor {
        return ScaleFactor(1.0f, 1.0f)
    }

    // Packs the raw bits of two floats into one long: first in the high half, second in the low half.
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long {
        val high = first.toRawBits().toLong()
        // The mask is needed because toLong sign-extends a negative int, which would set all upper
        // bits and wipe out the first value. For example, packFloats(1f, 2f) gives
        // 0x3F80000040000000.
        return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
    }

    @JvmStatic
    fun insetsOf(value: Float): WindowInsets {
        // Only the left inset carries the value; top, right and bottom are zero.
        return WindowInsets(Dp(value), 0.dp, 0.dp, 0.dp)
    }

    @JvmStatic
    fun insertEntryAtIndex(keys: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
        // Copies into an array two slots longer: elements before index stay, those from index
        // onward shift right by two, and key and value fill the gap. For example, [a,b,c,d] at
        // index 2 gives [a,b,key,value,c,d], and an index outside 0..size makes copyInto throw.
        val newKeys = arrayOfNulls<Any?>(keys.size + 2)
        keys.copyInto(newKeys, endIndex = index)
        keys.copyInto(newKeys, index + 2, index, keys.size)
        newKeys[index] = key
        newKeys[index + 1] = value
        return newKeys
    }

    @JvmStatic
    fun removeEntryAtIndex(index: Int, keys: Array<Any?>): Array<Any?> {
        // Drops the slots at index and index+1 by copying the prefix and then the tail two places
        // left. For example, [a,b,c,d] at index 0 gives [c,d], and index+2 must not exceed the
        // size.
        val newKeys = arrayOfNulls<Any?>(keys.size - 2)
        keys.copyInto(newKeys, endIndex = index)
        keys.copyInto(newKeys, index, index + 2, keys.size)
        return newKeys
    }

    @JvmStatic
    fun removeNodeAtIndex(index: Int, array: Array<Any?>): Array<Any?> {
        // Removes one slot the same way, so [a,b,c] at index 1 gives [a,c].
        val newArray = arrayOfNulls<Any?>(array.size - 1)
        array.copyInto(newArray, endIndex = index)
        array.copyInto(newArray, index, index + 1, array.size)
        return newArray
    }

    @JvmStatic
    fun resolveApplication(scope: DependencyScope): Application {
        try {
            // Any failure inside the try, including a failed cast, is replaced by
            // MissingAndroidContextException, and the original cause is discarded.
            return scope.resolve(null, null, Application::class) as Application
        } catch (e: Exception) {
            throw MissingAndroidContextException(
                "Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration."
            )
        }
    }

    @JvmStatic
    fun resolveContext(scope: DependencyScope): Context {
        try {
            // Same rule as resolveApplication, but the requested type is Context.
            return scope.resolve(null, null, Context::class) as Context
        } catch (e: Exception) {
            throw MissingAndroidContextException(
                "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."
            )
        }
    }

    @JvmStatic
    fun ceilToInt(value: Float): Int {
        // Rounds up before converting, so 2.1f gives 3 and -2.9f gives -2. Math.round on a float
        // maps NaN to 0 and clamps values outside the Int range.
        return Math.round(Math.ceil(value.toDouble()).toFloat())
    }

    @JvmStatic
    fun checkProvidedNotNull(value: Any?) {
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    @JvmStatic
    fun <T> databaseBuilder(context: Context, klass: Class<T>, name: String?): DatabaseBuilder<T> {
        // Rejects null, empty and whitespace-only names before any builder is created.
        if (name.isNullOrBlank()) {
            throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
        }
        return DatabaseBuilder(context, klass, name)
    }

    // Runs the action after the delay in the lifecycle scope of the view's owner, if it has one.
    @JvmStatic
    fun launchDelayed(view: View, delayMillis: Long, action: () -> Unit) {
        val dispatcher = Dispatchers.Main
        val owner = view.findViewTreeLifecycleOwner()
        // Without a lifecycle owner nothing is launched. The coroutine is cancelled with the
        // owner's lifecycle, so if it is destroyed during the delay, the action never runs.
        if (owner != null) {
            owner.lifecycle.coroutineScope.launch(dispatcher) {
                delay(delayMillis)
                action()
            }
        }
    }

    // Reads the anonymous device id, creating and storing one on first use.
    @JvmStatic
    fun getAnonymousDeviceId(context: Context): String {
        if (k_2.a() == null) {
            // The check is repeated inside the lock so that two threads racing on first use don't
            // both generate and store different ids.
            synchronized(k_2.c()) {
                if (k_2.a() == null) {
                    // The id saved in preferences is tried first, so a value from an earlier run
                    // is reused before a new one is generated.
                    val stored = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                        .getString("anonymousAppDeviceGUID", null)
                    if (!CrashGuard.isDisabled(k_2::class.java)) {
                        try {
                            k_2.e = stored
                        } catch (e: Throwable) {
                            CrashGuard.handle(k_2::class.java, e)
                        }
                    }
                    if (k_2.a() == null) {
                        val uuid = UUID.randomUUID()
                        // A random UUID string prefixed with two fixed characters.
                        val generated = "XZ" + uuid
                        if (!CrashGuard.isDisabled(k_2::class.java)) {
                            try {
                                k_2.e = generated
                            } catch (e: Throwable) {
                                CrashGuard.handle(k_2::class.java, e)
                            }
                        }
                        // apply writes the preference asynchronously, so the call doesn't block on
                        // disk.
                        context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit()
                            .putString("anonymousAppDeviceGUID", k_2.a()).apply()
                    }
                }
            }
        }
        return k_2.a() ?: throw IllegalStateException("Required value was null.")
    }

    @JvmStatic
    fun centerOf(packedSize: Long): Long {
        // both halves holding NaN bits mark an unspecified size
        if (packedSize == 9205357640488583168L) {
            throw IllegalStateException("Size is unspecified")
        }
        // Each half is unpacked from its raw bits, halved and repacked, so a size of 100x40 gives
        // a center of 50x20.
        return packFloats(
            Float.fromBits((packedSize shr 32).toInt()) / 2.0f,
            Float.fromBits((packedSize and 0xffffffffL).toInt()) / 2.0f
        )
    }

    @JvmStatic
    fun requireDrawable(resId: Int, context: Context): Drawable {
        // A null drawable becomes an IllegalStateException that names the id.
        return context.getDrawable(resId) ?: error("Invalid resource ID: $resId")
    }

    @JvmStatic
    fun firebaseConsoleUrl(projectId: String, packageName: String): String {
        // The pieces are joined with no separators, so projectId and packageName must already be
        // in the exact form the path expects.
        return listOf(
            "https://console.firebase.google.com/project/", projectId,
            "/performance/app/android:", packageName
        ).joinToString("")
    }

    // Extracts the 5-bit segment of the index that starts at the given shift.
    @JvmStatic
    fun segmentIndex(index: Int, shift: Int): Int {
        // For example, index 933 with shift 5 gives 933 >> 5 = 29, then 29 & 31 = 29. With shift 0
        // it gives 933 & 31 = 5.
        return (index shr shift) and 0x1f
    }

    @JvmStatic
    fun <T> lazyForMode(mode: LazyMode, initializer: () -> T): LazyValue<T> {
        // Selection goes by ordinal, so reordering the LazyMode constants changes which
        // implementation each mode gets. Ordinals 1 and 2 get the initializer stored and the
        // result set to UninitializedValue, and any ordinal above 2 throws
        // NoWhenBranchMatchedException.
        return when (mode.ordinal) {
            0 -> LazyValue2(initializer)
            1 -> {
                val lazy = PublicationLazyValue<T>()
                lazy.initializer = initializer
                lazy.result = UninitializedValue
                lazy
            }
            2 -> {
                val lazy = UnsafeLazyValue<T>()
                lazy.initializer = initializer
                lazy.result = UninitializedValue
                lazy
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @JvmStatic
    fun <T> createSafeLazy(initializer: () -> T): LazyValue2<T> {
        // Gives the same implementation that lazyForMode returns for ordinal 0.
        return LazyValue2(initializer)
    }

    @JvmStatic
    suspend fun <T> fetchOnIo(block: suspend () -> T): T {
        // Suspends the caller while block runs on the IO dispatcher, then returns its result;
        // exceptions from block propagate to the caller.
        return withContext(Dispatchers.IO) { block() }
    }

    @JvmStatic
    suspend fun <T> fetchOnDefault(block: suspend () -> T): T {
        return withContext(Dispatchers.IO) { block() }
    }
}
