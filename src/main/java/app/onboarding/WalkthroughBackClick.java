/*
 * Back-button handler that starts a coroutine in the given scope, gives it the PagerState held in
 * viewModel and onDone, and returns without waiting for it.
 */
package app.onboarding;

import android.os.Bundle;

import app.firebase.analytics.FirebaseAnalyticsHolder;
import androidx.compose.foundation.pager.PagerState;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Kind 0 only hands off PagerPreviousPageJob. Every other kind also logs the back-click event.
 */
public final class WalkthroughBackClick implements Function0 {
    public final CoroutineScope scope;
    public final int kind;
    public final Function0 onDone;
    public final PagerState viewModel;

    /**
     * kind is the last constructor argument here, unlike LaunchCoroutineAction, where it comes
     * first.
     */
    public WalkthroughBackClick(CoroutineScope scope, PagerState viewModel, Function0 onDone, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PagerPreviousPageJob(this.viewModel, this.onDone, null));
                return Unit.INSTANCE;
            default:
                // Other kinds launch PagerPreviousPageFallbackJob rather than
                // PagerPreviousPageJob, then build the event Bundle.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PagerPreviousPageFallbackJob(this.viewModel, this.onDone, null));
                Pair[] pairs = new Pair[1];
                // The step value is "step_" followed by the page index read after the launch call
                // returns, so on page 2 it is step_2.
                pairs[0] = new Pair("step", "step_" + this.viewModel.getCurrentPage());
                Bundle bundle = BundleKt.bundleOf(pairs);
                FirebaseAnalyticsHolder.getAnalytics().a.zzy("ONBOARD_WALKTHROUGH_CLICK_BACK", bundle);
                return Unit.INSTANCE;
        }
    }
}
