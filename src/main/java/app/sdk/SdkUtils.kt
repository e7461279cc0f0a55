/*
 * Gathers many small adapters behind one class that implements a long list of interfaces, so one
 * object can serve each of those roles. The overrides report a Throwable, build a value from a
 * two-element array, trim stack traces, give the clock and parse crash-settings JSON into ng.b_2.
 * They also create Typefaces and feed a ByteBuffer to a MediaMetadataRetriever. The companion
 * object holds the static helpers: path conversion, an instrumented HTTP GET, Typeface creation
 * and error-code parsing. The default error classification is cached in the shared static o_2.e
 * and is filled on first use.
 */
package app.sdk

import ab.f0_2
import ab.g0_2
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import androidx.fragment.app.e2
import com.facebook.appevents.m_2
import com.facebook.internal.a0_2
import com.facebook.internal.o_2
import com.facebook.r_2
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import app.regex.p_2
import gb.f_2
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import mr.l_2
import mr.z_2
import org.json.JSONException
import org.json.JSONObject
import font.b0_2
import font.e0_2
import font.i0_2
import font.x_2

class SdkUtils : g0_2, e2, cm.c_2, cm.b_2, f_2, ng.c_2, og.a_2, o4.b_2, i0_2, yi.n_2, zd.a_2 {

    /**
     * The value must be a Throwable, or the cast throws ClassCastException. It is wrapped in
     * bm.d_2 before being passed to m_2.v.
     */
    override fun accept(value: Any?) {
        val error = value as Throwable
        m_2.v(bm.d_2(error))
    }

    override fun apply(value: Any?): Any? {
        val args = value as Array<Any?>
        // The size is checked before any cast, so a wrong length throws IllegalArgumentException,
        // while wrong element types throw ClassCastException below.
        if (args.size != 2) {
            throw IllegalArgumentException("Array of size 2 expected but got " + args.size)
        }
        val first = args[0]
        val second = args[1]
        val name = first as String
        val metadata = second as rh.a_2
        return lh.d_2(name, metadata)
    }

    // Long traces keep only their first and last 512 frames.
    @Suppress("UNCHECKED_CAST")
    override fun b(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // A trace of 1024 frames or fewer comes back as the same array, with nothing copied.
        if (elements.size <= 1024) {
            return elements
        }
        // Example: 1500 frames copy indices 0 to 511 and then 988 to 1499, which fills all 1024
        // slots.
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        return trimmed as Array<StackTraceElement>
    }

    override fun c(): Long {
        return System.currentTimeMillis()
    }

    override fun construct(): Any? {
        return yi.m_2()
    }

    /**
     * Never returns normally; the given error is rethrown to the caller.
     */
    override fun f(error: o4.a_2): Any? {
        throw error
    }

    override fun g(retriever: MediaMetadataRetriever, source: Any?) {
        // The source must be a ByteBuffer, and it is wrapped in f0_2 before being handed to
        // setDataSource.
        val buffer = source as ByteBuffer
        retriever.setDataSource(f0_2(buffer))
    }

    @Throws(JSONException::class)
    override fun h(timeProvider: SdkUtils, json: JSONObject): ng.b_2 {
        // The version is read but its value is discarded. Every other field falls back to the
        // default shown when it is absent.
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val sessionData: mq.j
        if (json.has("session")) {
            val maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
            sessionData = mq.j(maxCustomExceptionEvents)
        } else {
            // With no "session" object, an empty JSONObject supplies the default of 8 custom
            // exception events.
            val maxCustomExceptionEvents = JSONObject().optInt("max_custom_exception_events", 8)
            sessionData = mq.j(maxCustomExceptionEvents)
        }
        // Unlike the other keys, "features" is required, and getJSONObject throws JSONException
        // when it is missing.
        val features = json.getJSONObject("features")
        val collectReports = features.optBoolean("collect_reports", true)
        val collectAnrs = features.optBoolean("collect_anrs", false)
        val collectBuildIds = features.optBoolean("collect_build_ids", false)
        val featureFlags = ng.a_2(collectReports, collectAnrs, collectBuildIds)
        // With no "expires_at", expiry is the current time plus cache_duration seconds. With the
        // default of 3600 this is 3,600,000 ms from now.
        val expiresAt = if (json.has("expires_at")) json.optLong("expires_at") else cacheDuration * 1000L + System.currentTimeMillis()
        return ng.b_2(expiresAt, sessionData, featureFlags, uploadRate, backoffBase, backoffStepSeconds)
    }

    /**
     * The requested family is ignored; the family name is always "sans-serif".
     */
    override fun j(fontFamily: e0_2, weight: androidx.compose.ui.text.font.FontWeight, style: Int): Typeface {
        return createTypeface("sans-serif", weight, style)
    }

    /**
     * Creates the default classification once and stores it in o_2.e. The lock is the receiving
     * SdkUtils instance.
     */
    @Synchronized
    fun getDefaultErrorClassification(): o_2 {
        if (o_2.e == null) {
            o_2.e = createDefaultErrorClassification()
        }
        return o_2.e as o_2
    }

    /**
     * Passing a null family makes createTypeface start from Typeface.DEFAULT.
     */
    override fun m(style: Int, weight: androidx.compose.ui.text.font.FontWeight): Typeface {
        return createTypeface(null, weight, style)
    }

    @Synchronized
    fun getErrorClassification(): o_2? {
        // Settings are looked up for the value of r_2.b(). With none found, the default
        // classification from o_2.d is used, and otherwise settings.e is returned, which may be
        // null.
        val settings: com.facebook.internal.x_2? = a0_2.b(r_2.b())
        if (settings == null) {
            return o_2.d.getDefaultErrorClassification()
        }
        return settings.e
    }

    // 64 is PackageManager.GET_SIGNATURES.
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, 64).signatures
    }

    companion object {
        @JvmField
        var instance: SdkUtils? = null

        @JvmField
        var secondaryInstance: SdkUtils? = null

        // True unless the last path segment ends with ".class".
        @JvmStatic
        fun isNotClassFile(path: z_2): Boolean {
            var name = path.a
            var separatorIndex = l_2.l(name, nr.c_2.a)
            if (separatorIndex == -1) {
                separatorIndex = l_2.l(name, nr.c_2.b)
            }
            if (separatorIndex != -1) {
                name = l_2.r(name, separatorIndex + 1, 0, 2)
            } else if (path.g() != null && name.e() == 2) {
                name = l_2.d
            }
            return !p_2.A(name.u(), ".class", true)
        }

        @JvmStatic
        fun createTypeface(familyName: String?, weight: androidx.compose.ui.text.font.FontWeight, style: Int): Typeface {
            // Fast path: when style matches 0, weight equals b0_2.g and no family name is given,
            // the shared Typeface.DEFAULT is returned.
            if (x_2.a(style, 0) && weight == b0_2.g && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            // Otherwise the family is resolved at NORMAL style, or Typeface.DEFAULT when the name
            // is null. The numeric weight and the x_2.a(style, 1) flag are then applied. An empty
            // name with another weight still goes through Typeface.create("").
            return Typeface.create(if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL), weight.weight, x_2.a(style, 1))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(url: String): d9.i_2 {
            // The connection is instrumented for Firebase Performance Monitoring before use.
            // connect() throws IOException on failure, so no d9.i_2 is built in that case.
            val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return d9.i_2(connection, 1)
        }

        @JvmStatic
        fun toPath(path: String, normalize: Boolean): z_2 {
            // The string is written into an mr.i_2 buffer, which nr.c_2.d turns into a path,
            // normalizing it only when asked.
            val buffer = mr.i_2()
            buffer.C(path)
            return nr.c_2.d(buffer, normalize)
        }

        @JvmStatic
        fun fileToPath(file: File): z_2 {
            val path = file.toString()
            // File paths are never normalized here.
            return toPath(path, false)
        }

        // Default classification built from two fixed sets of error codes.
        @JvmStatic
        fun createDefaultErrorClassification(): o_2 {
            // Each code is paired with null, the same shape that parseErrorCodes gives an item
            // without subcodes.
            val firstCodes = zm.b0_2.H(
                Pair(2, null),
                Pair(4, null),
                Pair(9, null),
                Pair(17, null),
                Pair(341, null)
            )
            val secondCodes = zm.b0_2.H(
                Pair(102, null),
                Pair(190, null),
                Pair(412, null)
            )
            // The two code maps fill the second and third arguments, and the other four are null.
            return o_2(null, firstCodes, secondCodes, null, null, null)
        }

        // Maps each non-zero "code" of "items" to its non-zero "subcodes", or null when there are none.
        @JvmStatic
        fun parseErrorCodes(json: JSONObject): HashMap<Int, Set<Int>?>? {
            val items = json.optJSONArray("items")
            // A missing or empty "items" array gives null, not an empty map.
            if (items == null || items.length() == 0) {
                return null
            }
            val result = HashMap<Int, Set<Int>?>()
            for (index in 0 until items.length()) {
                // Entries that are not objects are skipped, as are codes that are missing or 0,
                // since optInt defaults to 0. A repeated code keeps the last entry's subcodes.
                val item = items.optJSONObject(index) ?: continue
                val code = item.optInt("code")
                if (code == 0) {
                    continue
                }
                val subcodesArray = item.optJSONArray("subcodes")
                var subcodes: HashSet<Int>? = null
                // Example: {"code":4,"subcodes":[0,7]} maps 4 to {7}. Subcodes that are all zero
                // leave an empty set, while a missing or empty array leaves null.
                if (subcodesArray != null && subcodesArray.length() > 0) {
                    subcodes = HashSet()
                    for (subIndex in 0 until subcodesArray.length()) {
                        val subcode = subcodesArray.optInt(subIndex)
                        if (subcode != 0) {
                            subcodes.add(subcode)
                        }
                    }
                }
                result[code] = subcodes
            }
            return result
        }
    }
}
