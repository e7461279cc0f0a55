// Stand-in for Compose runtime's R8-merged static helpers (Updater and friends).
package w0;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class p_2 {
    private p_2() {
    }

    /** Updater.set: applies block to the current node when inserting or when value differs from the one remembered. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void U(Object value, Function2 block, Composer composer) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, (Function2<Object, Object, Unit>) block);
        }
    }
}
