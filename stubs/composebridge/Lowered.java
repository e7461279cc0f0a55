// Shared by the Kotlin Compose stand-ins: library composables called with an explicit composer (Kotlin
// can't call a composable's lowered form, Java can).
package composebridge;

import androidx.compose.animation.SplineBasedDecayAnimationSpec_desktopKt;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.ui.Modifier;

public final class Lowered {
    private Lowered() {
    }

    /** MaterialTheme.colorScheme */
    public static androidx.compose.material3.ColorScheme colorScheme(Composer composer) {
        return androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6);
    }

    /** Spacer(modifier) */
    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** stateFlow.collectAsState() */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static State<Object> collectAsState(StateFlow flow, Composer composer) {
        // The coroutine context is fixed at EmptyCoroutineContext, so a caller cannot pass another
        // one, and collection runs in the composition's own context.
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 1);
    }

    /** rememberSplineBasedDecay() */
    public static DecayAnimationSpec<Float> splineBasedDecay(Composer composer) {
        return SplineBasedDecayAnimationSpec_desktopKt.rememberSplineBasedDecay(composer, 0);
    }

    /** rememberSaveable(*inputs, saver = saver, init = init), the key left to the composition's (defaults bit 2) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object rememberSaveable(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed, int defaults) {
        // The key is always null, so a caller cannot name one; Compose then keys the saved value
        // by the composition's position.
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, ? extends Object>) saver, (String) null, (Function0<? extends Object>) init, composer, changed, defaults);
    }
    /** HorizontalPager (Pager.horizontalPager's lowered form), the caller's changed flags handed on */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void horizontalPager(Modifier modifier, androidx.compose.foundation.pager.PagerState state,
            androidx.compose.foundation.layout.PaddingValues contentPadding, boolean reverseLayout,
            androidx.compose.foundation.gestures.TargetedFlingBehavior flingBehavior, boolean userScrollEnabled,
            int beyondViewportPageCount, float pageSpacing, androidx.compose.foundation.pager.PageSize pageSize,
            androidx.compose.ui.input.nestedscroll.NestedScrollConnection connection, kotlin.jvm.functions.Function1 key,
            androidx.compose.ui.Alignment.Vertical verticalAlignment,
            androidx.compose.foundation.gestures.snapping.SnapPosition snapPosition, kotlin.jvm.functions.Function4 pageContent,
            Composer composer, int changed, int changed1) {
        Pager.horizontalPager(modifier, state, contentPadding, reverseLayout, flingBehavior, userScrollEnabled,
            beyondViewportPageCount, pageSpacing, pageSize, connection, key, verticalAlignment, snapPosition, pageContent,
            composer, changed, changed1);
    }
}
