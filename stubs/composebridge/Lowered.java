// Shared by the Kotlin Compose stand-ins: library composables called with an explicit composer (Kotlin
// can't call a composable's lowered form, Java can).
package composebridge;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.ui.Modifier;

public final class Lowered {
    private Lowered() {
    }

    /** Spacer(modifier) */
    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** stateFlow.collectAsState() */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static State<Object> collectAsState(StateFlow flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 1);
    }
}
