/*
 * Immutable index interval with start a and end b, checked so that 0 <= a <= b, so an interval
 * with equal start and end is valid. equals and hashCode use both ends, with a hash of 31 * a + b,
 * so (2, 5) hashes to 67.
 */
package androidx.compose.foundation.lazy.layout;

public final class n_2 {
    public final int a;
    public final int b;

    public n_2(int a, int b) {
        this.a = a;
        this.b = b;
        if (a < 0) {
            throw new IllegalArgumentException("negative start index");
        }
        if (b < a) {
            throw new IllegalArgumentException("end index greater than start");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof n_2)) {
            return false;
        }
        n_2 interval = (n_2) other;
        int start = interval.a;
        if (this.a != start) {
            return false;
        }
        return b == interval.b;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(a) * 31;
        return Integer.hashCode(b) + result;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.session.a_2.m(new StringBuilder("Interval(start=").append(a).append(", end="),
                b, ')');
    }
}
