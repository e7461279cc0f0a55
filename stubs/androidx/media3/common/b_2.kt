// Stand-in for media3's Format under its R8-renamed name (b_2) as the codec scoring reads it: l is sampleMimeType.
package androidx.media3.common

open class b_2(@JvmField val l: String?, @JvmField val codecs: String? = null)
