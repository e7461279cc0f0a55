// Stand-in for an R8 static merged into Compose foundation-layout's ColumnScope: c(m) = ColumnScope's
// m.weight(1f) (fill = true) on ColumnScopeInstance.
package c0;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

public final class b0_2 {
    private b0_2() {
    }

    public static Modifier c(Modifier modifier) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, 1f, true);
    }
}
