/*
 * Bundles a page number, a PagerState and a CoroutineScope so that each invoke hands the scope and
 * a lambda running CounterIncrementLoopKt.CounterIncrementLoop with that page and state to
 * fq.i0_2.x, then returns Unit.
 */
package app.premium;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LaunchPlanLambda implements Function0 {

    public final int page;

    public final androidx.compose.foundation.pager.PagerState state;

    public final CoroutineScope scope;

    public LaunchPlanLambda(int i, androidx.compose.foundation.pager.PagerState state, CoroutineScope coroutineScope) {
        this.page = i;
        this.state = state;
        this.scope = coroutineScope;
    }

    public final Object invoke() {
        fq.i0_2.x(this.scope, null, null, (scope, continuation) -> CounterIncrementLoopKt.CounterIncrementLoop(this.page, this.state, continuation), 3);
        return Unit.INSTANCE;
    }
}
