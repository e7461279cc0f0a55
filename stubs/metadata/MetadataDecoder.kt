// Stand-in for media3's R8-renamed MetadataDecoder (extractor.metadata): p = decode, the metadata read
// from an input buffer, or null.
package metadata

import androidx.media3.common.Metadata

interface MetadataDecoder {
    fun p(input: decoder.MetadataDecoderInput): Metadata?
}
