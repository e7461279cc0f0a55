/*
 * Keeps two untyped slots, primary and secondary. The constructor used decides what they hold, and
 * each method reads them back with a cast, so an instance works only with the methods that match
 * how it was built; a mismatch throws ClassCastException. One shape pairs two r_2 objects for the
 * node cache methods. Another holds a File cache and the app object, used to persist an
 * installation record as JSON. Others hold a continuation with a BillingManager, an executor with
 * an owner for the task continuation, or two receivers for log events.
 */
package app.billing

import android.os.Bundle
import com.android.billingclient.api.BillingResult
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ExecutorService
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.update
import org.json.JSONException
import org.json.JSONObject

class InstallationStore : tf.b_2, SuccessContinuation<Any?, Any?>, yl.h_2, yi.n_2 {
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Kind 5 stores a 16-slot Reference array and a ReferenceQueue. Kind 9 stores a Compose state
     * starting at false and leaves secondary null. Any other kind builds two r_2(4), the shape the
     * cache methods expect.
     */
    constructor(kind: Int) {
        when (kind) {
            5 -> {
                primary = y0.d_2(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any?>()
            }
            9 -> {
                primary = w0.p_2.N(false, androidx.compose.runtime.structuralEqualityPolicy<Any?>())
            }
            else -> {
                primary = com.android.billingclient.api.r_2(4)
                secondary = com.android.billingclient.api.r_2(4)
            }
        }
    }

    /**
     * Running kind 9 first leaves primary as the false state; secondary then becomes a state
     * holding o.
     */
    constructor(o: Any?) : this(9) {
        secondary = w0.p_2.N(o, androidx.compose.runtime.structuralEqualityPolicy<Any?>())
        w0.p_2.N(o, androidx.compose.runtime.structuralEqualityPolicy<Any?>())
    }

    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    constructor()

    override fun a(disposable: am.b_2) {
        dm.b_2.d(secondary as jm.i_2, disposable)
    }

    override fun b(id: Int, logEvent: Bundle) {
        // A bundle without a name is ignored. A missing params bundle is replaced by an empty one,
        // so that event routes to secondary.
        val eventName = logEvent.getString("name")
        if (eventName != null) {
            val params = logEvent.getBundle("params") ?: Bundle()
            // Events originating from "clx" go to the primary receiver
            val receiver: eg.b_2? = if ("clx" == params.getString("_o")) {
                primary as v8.j?
            } else {
                secondary as v8.n_2?
            }
            receiver?.b(params, eventName)
        }
    }

    /**
     * With affectsBoth, the node is passed to f on both objects. Otherwise it goes only to the
     * second, and only if the first's c lacks it, so a node already in the first is not added
     * again.
     */
    fun updateCaches(node: h2.g0_2, affectsBoth: Boolean) {
        val second = secondary as com.android.billingclient.api.r_2
        val first = primary as com.android.billingclient.api.r_2
        if (affectsBoth) {
            first.f(node)
            second.f(node)
        } else if (!(first.c as h2.w1_2).contains(node)) {
            second.f(node)
        }
    }

    override fun construct(): Any? {
        // Any exception from i is rewrapped with the class name in the message.
        val cls = secondary as Class<*>
        return try {
            (primary as yi.d_2).i(cls)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of $cls. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e,
            )
        }
    }

    /**
     * firstOnly limits the check to the first object; otherwise the result is true if either one
     * contains the node.
     */
    fun isCached(node: h2.g0_2, firstOnly: Boolean): Boolean {
        var contains = ((primary as com.android.billingclient.api.r_2).c as h2.w1_2).contains(node)
        if (!firstOnly) {
            contains = contains || ((secondary as com.android.billingclient.api.r_2).c as h2.w1_2).contains(node)
        }
        return contains
    }

    /**
     * This is double-checked locking. The unlocked check skips synchronization once the File is
     * cached, and the check inside the lock stops two threads from both building it. The file name
     * embeds the value of f().
     */
    fun getPersistedFile(): File {
        if (primary as File? == null) {
            synchronized(this) {
                if (primary as File? == null) {
                    val app = secondary as pf.g_2
                    app.a()
                    val filesDir = app.a.filesDir
                    val fileName = "PersistedInstallation." + (secondary as pf.g_2).f() + ".json"
                    primary = File(filesDir, fileName)
                }
            }
        }
        return primary as File
    }

    /**
     * Any JSONException or IOException, including a failed rename, is swallowed, which leaves the
     * existing persisted file as it was.
     */
    fun writeInstallation(entry: sh.a_2) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.a)
            json.put("Status", w.i_2.d(entry.b))
            json.put("AuthToken", entry.c)
            json.put("RefreshToken", entry.d)
            json.put("TokenCreationEpochInSecs", entry.f)
            json.put("ExpiresInSecs", entry.e)
            json.put("FisError", entry.g)
            val app = secondary as pf.g_2
            app.a()
            // The JSON goes to a temporary file first and is then renamed over the persisted file,
            // so a partial write never lands in the persisted file itself.
            val tempFile = File.createTempFile("PersistedInstallation", "tmp", app.a.filesDir)
            try {
                FileOutputStream(tempFile).use { fileOutputStream ->
                    fileOutputStream.write(json.toString().toByteArray(Charsets.UTF_8))
                }
            } catch (e: IOException) {
                tempFile.delete()
                throw e
            }
            if (!tempFile.renameTo(getPersistedFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (ignored: JSONException) {
        } catch (ignored: IOException) {
        }
    }

    /**
     * Returns true when either object's c is non-empty and false only when both are empty.
     */
    fun hasCachedEntries(): Boolean = !(((secondary as com.android.billingclient.api.r_2).c as h2.w1_2).isEmpty() &&
            ((primary as com.android.billingclient.api.r_2).c as h2.w1_2).isEmpty())

    fun onBillingResult(billingResult: BillingResult) {
        @Suppress("UNCHECKED_CAST")
        val continuation = primary as fq.m_2<Boolean>
        // The continuation resumes only when v() is true, with true for response code 0. The
        // isProcessingPurchase reset below runs either way.
        if (continuation.v()) {
            continuation.resume(billingResult.responseCode == 0)
        }
        (secondary as BillingManager).isProcessingPurchase.update { false }
    }

    /**
     * Reads the whole file in 16 KB chunks. A missing, unreadable or malformed file yields an
     * empty JSONObject, so every field takes its default: null strings, Status index 0 and zero
     * times.
     */
    fun readInstallation(): sh.a_2 {
        val stream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        var json: JSONObject
        try {
            json = FileInputStream(getPersistedFile()).use { inputStream ->
                var length = inputStream.read(buffer, 0, 16384)
                while (length >= 0) {
                    stream.write(buffer, 0, length)
                    length = inputStream.read(buffer, 0, 16384)
                }
                JSONObject(stream.toString())
            }
        } catch (ignored: IOException) {
            json = JSONObject()
        } catch (ignored: JSONException) {
            json = JSONObject()
        }
        val fid = json.optString("Fid", null)
        val statusIndex = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpoch = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresIn = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        // The stored Status is an index into the array from w.i_2.e(5). An index past its end
        // throws, and a looked-up value of 0 throws NullPointerException.
        val status = w.i_2.e(5)[statusIndex]
        if (status == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val missing = if (status == 0) {
            " registrationStatus"
        } else {
            ""
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return sh.a_2(fid, status, authToken, refreshToken, expiresIn, tokenCreationEpoch, fisError)
    }

    /**
     * Each of these three callbacks forwards unchanged to the yl.h_2 held in primary.
     */
    override fun onComplete() {
        (primary as yl.h_2).onComplete()
    }

    override fun onError(th: Throwable) {
        (primary as yl.h_2).onError(th)
    }

    override fun onSuccess(o: Any?) {
        (primary as yl.h_2).onSuccess(o)
    }

    /**
     * A null input resolves at once with null. Otherwise the owner's c.b is passed to gg.m_2.b,
     * its l.s runs with primary as the executor, and its p is completed with null. Both paths
     * return an already completed null task.
     */
    override fun then(o: Any?): Task<Any?> {
        val task: Task<Any?>
        if (o as ng.b_2? == null) {
            task = Tasks.forResult(null)
        } else {
            val owner = secondary as gg.j
            gg.m_2.b((owner.c as v8.b_2).b as gg.m_2)
            val holder = owner.c as v8.b_2
            (holder.b as gg.m_2).l.s(primary as ExecutorService, null)
            (holder.b as gg.m_2).p.trySetResult(null)
            task = Tasks.forResult(null)
        }
        return task
    }
}
