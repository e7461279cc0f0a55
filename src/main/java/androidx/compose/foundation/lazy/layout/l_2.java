/*
 * Holds three float constants and tests whether index lies between layoutInfo.Q() and l(), both
 * inclusive. For example, Q() 3 and l() 7 accept 3 through 7.
 */
package androidx.compose.foundation.lazy.layout;

public abstract class l_2 {
    public static final float a;
    public static final float b;
    public static final float c;

    static {
        a = 2500;
        b = 1500;
        c = 50;
    }

    public static final boolean a(m_2 layoutInfo, int index) {
        int first = layoutInfo.Q();
        return index <= layoutInfo.l() && first <= index;
    }
}
