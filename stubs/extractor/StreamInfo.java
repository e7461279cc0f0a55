// Stand-in for media3's FlacStreamMetadata (R8-renamed extractor.StreamInfo): the stream's sample rate and
// total sample count (0 when unknown).
package extractor;

public final class StreamInfo {
    public final int sampleRate;
    public final long totalSamples;

    public StreamInfo(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
