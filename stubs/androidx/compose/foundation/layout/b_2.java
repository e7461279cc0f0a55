// Stand-in for Compose foundation-layout's R8-renamed BoxScopeInstance: a.a(m, alignment) = m.align(alignment).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
