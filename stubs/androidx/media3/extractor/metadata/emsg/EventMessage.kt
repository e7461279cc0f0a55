// Stand-in for media3's EventMessage: one emsg box's scheme, value, duration, id and message data.
package androidx.media3.extractor.metadata.emsg

import androidx.media3.common.Metadata

class EventMessage(
    @JvmField val schemeIdUri: String,
    @JvmField val value: String,
    @JvmField val durationMs: Long,
    @JvmField val id: Long,
    @JvmField val messageData: ByteArray,
) : Metadata.Entry
