/*
 * Snapshot state holding an index range around d. d is rounded down to a multiple of a, widened by
 * b on each side and clamped at 0. For example, a 10, b 5 and d 25 give 15 until 35, while d 3
 * gives 0 until 15.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class r0 implements State {
    public final int a;
    public final int b;
    public final MutableState c;
    public int d;

    public r0(int d, int a, int b) {
        this.a = a;
        this.b = b;
        int start = d / a * a;
        c = SnapshotStateKt.mutableStateOf(RangesKt.until(Math.max(start - b, 0), start + a + b), SnapshotStateKt.structuralEqualityPolicy());
        this.d = d;
    }

    public final void b(int d) {
        // Only a new d recomputes the range, and the structural policy skips notifying when the
        // new range equals the old one.
        if (d != this.d) {
            this.d = d;
            int a = this.a;
            int start = d / a * a;
            int b = this.b;
            IntRange range = RangesKt.until(Math.max(start - b, 0), start + a + b);
            c.setValue(range);
        }
    }

    @Override
    public final Object getValue() {
        return (IntRange) c.getValue();
    }
}
