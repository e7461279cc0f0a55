/*
 * Click handler that starts a coroutine in the given scope to drive the PagerState stored in
 * viewModel, then returns at once without waiting for that coroutine. Kind 0 launches
 * PagerSecondPageJob. Every other kind launches WaitForStateLambda, which animates the pager to
 * page index 2.
 */
package app.onboarding;

import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchCoroutineAction implements Function0 {
    public final CoroutineScope scope;
    public final int kind;
    public final PagerState viewModel;

    public LaunchCoroutineAction(int kind, PagerState viewModel, CoroutineScope scope) {
        this.kind = kind;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // EmptyCoroutineContext adds nothing, so the launched job keeps the scope's own
                // context, and the returned Job is discarded.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PagerSecondPageJob(this.viewModel, null));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WaitForStateLambda(this.viewModel, null));
                return Unit.INSTANCE;
        }
    }
}
