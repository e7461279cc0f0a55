/*
 * No-op singleton: a returns -1 for any key and e ignores every request.
 */
package androidx.compose.foundation.lazy.layout;

public final class i0_2 implements j0_2, q1_2 {
    public static final i0_2 a = new i0_2();

    @Override
    public int a(Object key) {
        return -1;
    }

    @Override
    public void e(o1_2 request) {}
}
