// Stand-in for media3's MediaCodecUtil internals (R8-renamed, package u5): v_2 is MediaCodecUtil.ScoreProvider
// (b scores a codec), m_2 is MediaCodecInfo (b its MIME type, c whether it supports a format), w_2 is MediaCodecUtil
// (b the alternative MIME type of a format: Dolby Vision decodes through HEVC/AVC, E-AC-3 JOC through E-AC-3).
package u5

import androidx.media3.common.b_2

fun interface v_2 {
    fun b(o: Any?): Int
}

open class m_2(@JvmField val b: String, private val supportedMimeTypes: Set<String> = setOf(b)) {
    /** Whether this codec can decode [format]; [checkPerformance] asks also about its size, not checked here. */
    open fun c(format: b_2, checkPerformance: Boolean): Boolean {
        val mime = format.l ?: return false
        return mime in supportedMimeTypes || w_2.b(format) in supportedMimeTypes
    }
}

object w_2 {
    @JvmStatic
    fun b(format: b_2): String? = when (format.l) {
        "audio/eac3-joc" -> "audio/eac3"
        "video/dolby-vision" -> if (format.codecs?.startsWith("dvav") == true || format.codecs?.startsWith("dva1") == true) "video/avc" else "video/hevc"
        else -> null
    }
}
