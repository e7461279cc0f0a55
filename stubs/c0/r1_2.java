// Stand-in for an R8 static merged into Compose foundation-layout's RowScope: a(m) = RowScope's
// m.weight(1f) (fill = true) on RowScopeInstance. The RowScope type itself is used under its real name.
package c0;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class r1_2 {
    private r1_2() {
    }

    public static Modifier a(Modifier modifier) {
        return RowScopeInstance.INSTANCE.weight(modifier, 1f, true);
    }
}
