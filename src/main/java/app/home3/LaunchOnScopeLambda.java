/*
 * Launches a LaunchedStateCoroutine on the given scope, handing it the enabled flag, the
 * LazyListState and the NavigationMarker captured at construction.
 */
package app.home3;

import androidx.compose.foundation.lazy.LazyListState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

public final class LaunchOnScopeLambda implements Function0<Unit> {

    public final CoroutineScope scope;

    public final boolean enabled;

    public final LazyListState prefs;

    public final NavigationMarker holder;

    public LaunchOnScopeLambda(CoroutineScope scope, boolean z, LazyListState prefs, NavigationMarker homeAnalytics) {
        this.scope = scope;
        this.enabled = z;
        this.prefs = prefs;
        this.holder = homeAnalytics;
    }

    /**
     * Each call builds a fresh coroutine, launches it with default start and returns Unit at once,
     * so two quick calls run two coroutines side by side.
     */
    public final Unit invoke() {
        LazyListState state = prefs;
        NavigationMarker homeAnalytics = holder;
        LaunchedStateCoroutine coroutine = new LaunchedStateCoroutine(enabled, state, homeAnalytics, null);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        return Unit.INSTANCE;
    }
}
