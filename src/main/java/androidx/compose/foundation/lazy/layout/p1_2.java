/*
 * Page seeker backed by a seek table. startSeek stores a table offset chosen for the requested
 * time, and read hands that offset out once in encoded form and then returns -1. createSeekMap
 * wraps the stream info in c into a TableSeekMapping and requires a to be set.
 */
package androidx.compose.foundation.lazy.layout;

import common.ArrayUtil;
import common.Checks;

import extractor.InputSource;
import extractor.SeekMapping;
import extractor.StreamInfo;
import extractor.TableSeekMapping;

import media.SeekMetadata;

import ogg.PageSeeker;

import tables.SeekTable;

public final class p1_2 implements PageSeeker {
    public long a;
    public long b;
    public Object c;
    public Object d;

    public p1_2(long a, int length) {
        Checks.checkState((SeekMetadata) c == null);
        this.a = a;
        // b becomes the end position, a plus length.
        b = a + length;
    }

    public p1_2(String c, byte[] d, long a, long b) {
        this.c = c;
        this.d = d;
        this.a = a;
        this.b = b;
    }

    // Blends the two values as value / 4 + other * 3 / 4 when other is non-zero.
    public static final long a(p1_2 seeker, long value, long other) {
        seeker.getClass();
        if (other != 0L) {
            long divisor = 4;
            // For example, value 100 and other 200 give 100/4 + 200/4*3 = 25 + 150 = 175, with
            // each part truncated before adding.
            long weighted = other / divisor * 3;
            value = value / divisor + weighted;
        }
        return value;
    }

    @Override
    public SeekMapping createSeekMap() {
        Checks.checkState(a != -1L);
        return new TableSeekMapping((StreamInfo) c, a, 0);
    }

    // Hands out a pending seek position once, encoded as -(position + 2).
    @Override
    public long read(InputSource input) {
        long pending = this.b;
        if (pending >= 0L) {
            // b is cleared first, so a later read without a new startSeek returns -1. A pending
            // offset of 1000 is returned as -1002.
            this.b = -1L;
            return -(pending + 2L);
        }
        return -1L;
    }

    @Override
    public void startSeek(long timeUs) {
        long[] offsets = (long[]) ((SeekTable) d).offsets;
        this.b = offsets[ArrayUtil.binarySearchFloor(offsets, timeUs, true)];
    }

    public p1_2() {}
}
