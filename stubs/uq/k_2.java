// Stand-in for Compose runtime's R8-merged RecomposeScopeImplKt: D = updateChangedFlags.
package uq;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class k_2 {
    private k_2() {
    }

    public static int D(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
