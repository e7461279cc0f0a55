// Stand-in for an R8 static merged into Compose foundation-layout's ColumnScope: c(m) = ColumnScope's
// m.weight(1f) (fill = true) on ColumnScopeInstance; a the scope itself, a.a(m, alignment) = m.align(alignment).
package c0;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class b0_2 {
    public static final b0_2 a = new b0_2();

    private b0_2() {
    }

    public Modifier a(Modifier modifier, Alignment.Horizontal alignment) {
        return ColumnScopeInstance.INSTANCE.align(modifier, alignment);
    }

    public static Modifier c(Modifier modifier) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, 1f, true);
    }
}
