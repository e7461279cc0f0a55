/*
 * Decodes an event message from the buffer's backing array up to its limit: two strings, two
 * longs, then all remaining bytes as the body, returned as a single-entry Metadata; a missing
 * string makes the !! throw.
 */
package app.metadata

import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.emsg.EventMessage
import app.classifier.ByteReader
import decoder.MetadataDecoderInput
import java.nio.ByteBuffer
import kotlin.jvm.internal.m_2

class EmsgMetadataDecoder : m_2() {

    override fun q(@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE") restoredResources: MetadataDecoderInput, array: ByteBuffer): Metadata {
        val metadata = ByteReader(array.array(), array.limit())
        val mimeType = metadata.readString()!!
        val schemeIdUri = metadata.readString()!!
        val presentationTimeUs = metadata.readLong()
        val videoTrackCount = metadata.readLong()

        val data = metadata.data.copyOfRange(metadata.position, metadata.limit)
        return Metadata(EventMessage(mimeType, schemeIdUri, presentationTimeUs, videoTrackCount, data))
    }
}
