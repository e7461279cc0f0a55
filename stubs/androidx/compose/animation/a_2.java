// Stand-in for Compose animation's R8-renamed AnimatedVisibilityKt: c(...) = AnimatedVisibility(visible, modifier,
// enter, exit, label, content) (b: the same) with the caller's changed flags and default mask.
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class a_2 {
    private a_2() {
    }

    /** the same AnimatedVisibility, as a second R8 copy (called inside a Box) */
    @SuppressWarnings({"rawtypes"})
    public static void b(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
                         Function3 content, Composer composer, int changed, int mask) {
        c(visible, modifier, enter, exit, label, content, composer, changed, mask);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void c(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
                         Function3 content, Composer composer, int changed, int mask) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, mask);
    }
}
