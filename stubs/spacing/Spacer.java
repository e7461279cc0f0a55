// Stand-in for foundation-layout's Spacer under a renamed name (the sign-in composables call it with the
// composer only): hands on to Spacer(modifier) with no changed bits.
package spacing;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Spacer {
    private Spacer() {
    }

    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
