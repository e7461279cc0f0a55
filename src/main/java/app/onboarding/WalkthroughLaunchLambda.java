package app.onboarding;

import android.os.Bundle;

import app.firebase.analytics.FirebaseAnalyticsHolder;
import app.ui.state.d_2;
import util.JvmTypes;

/**
 * It has no suspension point, so one invokeSuspend call finishes the whole body. invoke returns
 * unit regardless.
 */
public final class WalkthroughLaunchLambda extends en.j implements ln.p_2 {
    public final d_2 viewModel;

    public WalkthroughLaunchLambda(d_2 viewModel, cn.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final cn.e_2 create(Object obj, cn.e_2 continuation) {
        return new WalkthroughLaunchLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WalkthroughLaunchLambda walkthroughLaunchLambda = (WalkthroughLaunchLambda) create((fq.f0_2) obj, (cn.e_2) obj2);
        ym.c0_2 unit = ym.c0_2.a;
        walkthroughLaunchLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dn.a_2 suspendMarker = dn.a_2.COROUTINE_SUSPENDED;
        v8.f_2.A(obj);
        ym.l_2[] pairs = new ym.l_2[1];
        // The step parameter is built the same way as in the walkthrough back-click event, so both
        // events can be matched by step.
        pairs[0] = new ym.l_2("step", JvmTypes.withPrefix(this.viewModel.j(), "step_"));
        Bundle bundle = com.bumptech.glide.c_2.e(pairs);
        FirebaseAnalyticsHolder.getAnalytics().a.zzy("ONBOARD_WALKTHROUGH_LAUNCH", bundle);
        return ym.c0_2.a;
    }
}
