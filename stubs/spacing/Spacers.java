// Stand-in for Compose foundation's Spacer(modifier) under a renamed name (the sign-in composables).
package spacing;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Modifier modifier, Composer composer) {
        composebridge.Lowered.spacer(modifier, composer);
    }
}
