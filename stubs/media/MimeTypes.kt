// Stand-in for media3's MimeTypes (R8-renamed into media): the track type of a MIME type (1 audio, 2 video,
// 3 text, -1 unknown) and the MIME type of a codec string.
package media

object MimeTypes {
    @JvmStatic
    fun isAudio(mimeType: String?): Boolean = mimeType?.substringBefore('/') == "audio"

    @JvmStatic
    fun isVideo(mimeType: String?): Boolean = mimeType?.substringBefore('/') == "video"

    @JvmStatic
    fun isText(mimeType: String?): Boolean =
        mimeType?.substringBefore('/') == "text" || mimeType == "application/x-subrip" || mimeType == "application/ttml+xml"

    @JvmStatic
    fun getTrackType(mimeType: String?): Int = when {
        mimeType.isNullOrEmpty() -> -1
        isAudio(mimeType) -> 1
        isVideo(mimeType) -> 2
        // Image, metadata and camera-motion types like application/id3 give -1 in this stub;
        // media3's getTrackType gives them their own track types (4, 5, 6).
        isText(mimeType) -> 3
        else -> -1
    }

    @JvmStatic
    fun getMediaMimeType(codec: String?): String? {
        val c = codec?.trim()?.lowercase() ?: return null
        return when {
            c.startsWith("avc1") || c.startsWith("avc3") -> "video/avc"
            c.startsWith("hev1") || c.startsWith("hvc1") -> "video/hevc"
            c.startsWith("vp9") || c.startsWith("vp09") -> "video/x-vnd.on2.vp9"
            c.startsWith("vp8") || c.startsWith("vp08") -> "video/x-vnd.on2.vp8"
            c.startsWith("av01") -> "video/av01"
            c.startsWith("mp4a") -> "audio/mp4a-latm"
            c.startsWith("opus") -> "audio/opus"
            c.startsWith("ac-3") -> "audio/ac3"
            c.startsWith("ec-3") -> "audio/eac3"
            c.startsWith("flac") -> "audio/flac"
            else -> null
        }
    }
}
