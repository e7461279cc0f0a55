// Stand-in for media3's Format (an Android-only AAR): what a track holds, as the track-label builders read it;
// -1 is unset.
package androidx.media3.common

class Format(
    @JvmField val sampleMimeType: String? = null,
    @JvmField val codecs: String? = null,
    @JvmField val width: Int = -1,
    @JvmField val height: Int = -1,
    @JvmField val bitrate: Int = -1,
    @JvmField val channelCount: Int = -1,
    @JvmField val sampleRate: Int = -1,
    @JvmField val language: String? = null,
    @JvmField val label: String? = null,
    @JvmField val roleFlags: Int = 0,
)
