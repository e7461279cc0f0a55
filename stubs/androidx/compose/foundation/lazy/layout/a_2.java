// Stand-in for Compose foundation's R8-renamed PrefetchRequestScope (lazy layout internals): a is the
// deadline in nanoTime, a() the time left before it (never negative).
package androidx.compose.foundation.lazy.layout;

public final class a_2 {
    public long a;

    public long a() {
        return Math.max(0L, a - System.nanoTime());
    }
}
