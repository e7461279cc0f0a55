/*
 * Implements many callback and strategy interfaces in one open class, and its position value picks
 * the branch that several overrides take. Position 22 makes the tracking-related calls no-ops or
 * return e6.n_2, and other values make them throw. Position 4 chooses a different arrangement
 * routine and toString label, and 12 chooses the token refresh strings. The other overrides ignore
 * position. The companion holds stateless helpers plus validateEventName, which shares one
 * synchronized set of accepted names across all callers, so each name is pattern-checked until it
 * is first accepted.
 */
package app.facebook.util

import android.graphics.Path
import android.net.Uri

import androidx.lifecycle.n1_2
import androidx.lifecycle.p1_2

import com.airbnb.epoxy.z0_2
import com.facebook.Profile
import com.facebook.e0_2
import com.facebook.m_2
import com.facebook.internal.p0
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.mbridge.msdk.foundation.same.b.strings.najnoKdbg

import e6.b0_2
import e6.y_2

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Locale
import java.util.regex.Pattern

import org.json.JSONObject

/**
 * [position] selects which behaviour the shared members take.
 */
open class FacebookHelper(@JvmField val position: Int) :
    androidx.datastore.preferences.protobuf.f_2, c0.f_2, com.airbnb.epoxy.u_2, z0_2,
    p0, RewardItem, e6.f_2, e6.q_2, cn.i_2, p1_2, gb.f_2, SuccessContinuation<Void?, Boolean> {
    override fun i(error: m_2?) {
        "Got unexpected exception: $error"
    }

    override fun d(info: y_2?) {
        // Only position 22 accepts this call and every other position throws, so an instance used
        // in this role must be built with 22.
        when (position) {
            22 -> return
            else -> throw UnsupportedOperationException()
        }
    }

    override fun b(id: Long): Long {
        return id
    }

    override fun e(
        density: d3.b_2,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: d3.k_2,
        outPositions: IntArray,
    ) {
        // Position 4 takes the routine that ignores totalSize, while all other positions pass
        // totalSize; the final flag is false in both.
        if (position == 4) {
            c0.k_2.b(sizes, outPositions, false)
        } else {
            c0.k_2.c(totalSize, sizes, outPositions, false)
        }
    }

    override fun track(duration: Int, leashedShape: Int): b0_2 {
        // Only position 22 yields a tracker; any other position throws.
        return when (position) {
            22 -> e6.n_2()
            else -> throw UnsupportedOperationException()
        }
    }

    /**
     * The incoming result is ignored, and the continuation always yields an already-completed task
     * holding true.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    override fun c(tag: String) {}

    override fun y(c: Class<*>): n1_2 {
        return g5.e_2()
    }

    override fun stop() {}

    override fun endTracks() {
        when (position) {
            22 -> return
            else -> throw UnsupportedOperationException()
        }
    }

    override fun copyFrom(value: ByteArray, startIndex: Int, endIndexExclusive: Int): ByteArray? {
        // The third argument is added to startIndex, so it acts as a count: startIndex 2 and
        // endIndexExclusive 3 copy indices 2 through 4.
        return Arrays.copyOfRange(value, startIndex, endIndexExclusive + startIndex)
    }

    override fun g(jsonObject: JSONObject?) {
        // optString returns an empty string rather than null for a missing key, so only a null
        // object stops here.
        val id = jsonObject?.optString("id") ?: return

        val link = jsonObject.optString(najnoKdbg.mPpGyTBL)
        // The null default makes a missing picture yield a null Uri through let; the name fields
        // fall back to empty strings instead.
        val profilePic = jsonObject.optString("profile_picture", null)
        val newProfile = Profile(
            id,
            jsonObject.optString("first_name"),
            jsonObject.optString("middle_name"),
            jsonObject.optString("last_name"),
            jsonObject.optString("name"),
            link?.let(Uri::parse),
            profilePic?.let(Uri::parse),
        )

        // The built profile is handed to e0_2.d.p().a together with true.
        e0_2.d.p()
            .a(newProfile, true)
    }

    override fun getType(): String = ""

    override fun getAmount(): Int = 1

    fun isSpecialType(): Boolean {
        // True only when the runtime object is an instance of ve.f_2, which is possible because
        // the class is open.
        return this is ve.f_2
    }

    fun drawEdge(length: Float, offset: Float, progress: Float, path: ve.u_2) {
        path.c(length, 0.0f)
    }

    fun getRefreshGrantType(): String {
        // Position 12 gives the fb_extend_sso_token grant and every other position gives
        // ig_refresh_token, matching the endpoint choice below.
        return when (position) {
            12 -> "fb_extend_sso_token"
            else -> "ig_refresh_token"
        }
    }

    fun getRefreshEndpoint(): String {
        return when (position) {
            12 -> "oauth/access_token"
            else -> "refresh_access_token"
        }
    }

    fun mapCode(code: Int): Int {
        // Only 7 maps to 6; any other code, including 6 itself, maps to 3.
        return if (code == 7) 6 else 3
    }

    override fun toString(): String {
        return when (position) {
            4 -> "AbsoluteArrangement#Left"
            5 -> "AbsoluteArrangement#Right"
            else -> super.toString()
        }
    }

    private fun doNothing() {}

    private fun ignore(value: y_2) {}

    companion object {
        @JvmStatic
        fun md5Hash(input: String): String {
            // Hashes the UTF-8 bytes with MD5 and returns what dc.e_2.a makes of the digest; "0"
            // and "1" mark a missing algorithm or charset.
            return try {
                val digest = MessageDigest.getInstance("MD5")
                val bytes = input.toByteArray(Charset.forName("UTF-8"))
                digest.update(bytes, 0, bytes.size)
                val messageDigest = digest.digest()
                dc.e_2.a(messageDigest)
            } catch (e: NoSuchAlgorithmException) {
                "0"
            } catch (e: UnsupportedEncodingException) {
                "1"
            }
        }

        @JvmStatic
        fun validateEventName(eventName: String?) {
            // A name of exactly 40 characters passes, while 41 characters or an empty name throws
            // m_2, and a null name is shown as "<None Provided>".
            if (eventName == null || eventName.isEmpty() || eventName.length > 40) {
                throw m_2(
                    String.format(
                        Locale.ROOT, "Identifier '%s' must be less than %d characters",
                        eventName ?: "<None Provided>",
                        40
                    )
                )
            }

            val validated = com.facebook.appevents.e_2.f
            // The accepted-name set is shared, and locking on the set itself guards both this
            // lookup and the later add.
            val contains = synchronized(validated) {
                validated.contains(eventName)
            }
            if (!contains) {
                // The first character must be a letter, digit or underscore, and later ones may
                // also be a space or hyphen, so "my event-1" passes while " x" and "-x" fail.
                val pattern = Pattern.compile("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$")
                val matcher = pattern.matcher(eventName)
                if (!matcher.matches()) {
                    throw m_2(
                        String.format(
                            "Skipping event named '%s' due to illegal name - must be " +
                                    "under 40 chars and alphanumeric, _, - or space, and " +
                                    "not start with a space or hyphen.",
                            eventName
                        )
                    )
                }
                // Caching the accepted name lets later calls skip the regex; two threads may both
                // check one name before either adds it, which only repeats the add.
                synchronized(validated) {
                    validated.add(eventName)
                }
            }
        }

        @JvmStatic
        fun makeLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            return Path().apply {
                moveTo(startX, startY)
                lineTo(endX, endY)
            }
        }
    }
}
