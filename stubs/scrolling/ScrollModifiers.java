// Stand-in for foundation's scroll helpers under a renamed name (the sign-in composables): rememberScroll is
// rememberScrollState(0), verticalScroll the modifier with its default enabled, fling and direction.
package scrolling;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScrollModifiers {
    private ScrollModifiers() {
    }

    public static ScrollState rememberScroll(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }
}
