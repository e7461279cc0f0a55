/*
 * Suspend body that reports the walkthrough launch. It passes ONBOARD_WALKTHROUGH_LAUNCH to the
 * analytics holder with a Bundle whose "step" entry is "step_" plus the current page of the
 * PagerState held in viewModel, so page 0 reports step_0.
 */
package app.onboarding;

import android.os.Bundle;

import app.firebase.analytics.FirebaseAnalyticsHolder;
import androidx.compose.foundation.pager.PagerState;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WalkthroughLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagerState viewModel;

    public WalkthroughLaunchLambda(PagerState viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WalkthroughLaunchLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so invoke runs it at once through a fresh instance from create
        // and returns Unit. A failed result is rethrown by throwOnFailure before the page is read.
        WalkthroughLaunchLambda walkthroughLaunchLambda = (WalkthroughLaunchLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        walkthroughLaunchLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair("step", "step_" + this.viewModel.getCurrentPage());
        Bundle bundle = BundleKt.bundleOf(pairs);
        FirebaseAnalyticsHolder.getAnalytics().a.zzy("ONBOARD_WALKTHROUGH_LAUNCH", bundle);
        return Unit.INSTANCE;
    }
}
