/*
 * Layout-info contract; l_2.a treats Q() and l() as inclusive index bounds.
 */
package androidx.compose.foundation.lazy.layout;

public interface m_2 {
    int I();

    int Q();

    int b();

    int l();

    void n(int index, int offset);

    float s(int index);
}
