// Stand-in for media3's FlacStreamMetadata.SeekTable (R8-renamed tables.SeekTable): the seek points' sample
// numbers (offsets) and byte offsets.
package tables;

public final class SeekTable {
    public final long[] offsets;
    public final long[] byteOffsets;

    public SeekTable(long[] offsets, long[] byteOffsets) {
        this.offsets = offsets;
        this.byteOffsets = byteOffsets;
    }
}
