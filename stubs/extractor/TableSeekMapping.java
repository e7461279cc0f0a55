// Stand-in for media3's FlacSeekTableSeekMap (R8-renamed extractor.TableSeekMapping): a FLAC stream's seek
// map from its seek table, seekable once the stream's length is known.
package extractor;

public final class TableSeekMapping implements SeekMapping {
    public final StreamInfo streamInfo;
    public final long firstFrameOffset;

    public TableSeekMapping(StreamInfo streamInfo, long firstFrameOffset, int flags) {
        this.streamInfo = streamInfo;
        this.firstFrameOffset = firstFrameOffset;
    }

    @Override
    public boolean isSeekable() {
        return streamInfo != null && streamInfo.totalSamples > 0;
    }
}
