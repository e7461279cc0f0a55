package app.onboarding;

import android.os.Bundle;

import app.firebase.analytics.FirebaseAnalyticsHolder;
import app.ui.state.d_2;
import kq.e_2;
import util.JvmTypes;

/**
 * Kind 0 only hands off PagerLastPageJob. Every other kind also logs the back-click event.
 */
public final class WalkthroughBackClick implements ln.a_2 {
    public final e_2 scope;
    public final int kind;
    public final ln.a_2 onDone;
    public final d_2 viewModel;

    public WalkthroughBackClick(e_2 scope, d_2 viewModel, ln.a_2 onDone, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The analytics event in the other branch is logged right after this hand-off and
                // does not wait for the job.
                fq.i0_2.x(this.scope, null, null, new PagerLastPageJob(this.viewModel, this.onDone, null), 3);
                return ym.c0_2.a;
            default:
                fq.i0_2.x(this.scope, null, null, new PagerLastPageFallbackJob(this.viewModel, this.onDone, null), 3);
                ym.l_2[] pairs = new ym.l_2[1];
                // The step value is viewModel.j() passed through withPrefix with "step_", the same
                // form used by the walkthrough launch event.
                pairs[0] = new ym.l_2("step", JvmTypes.withPrefix(this.viewModel.j(), "step_"));
                Bundle bundle = com.bumptech.glide.c_2.e(pairs);
                FirebaseAnalyticsHolder.getAnalytics().a.zzy("ONBOARD_WALKTHROUGH_CLICK_BACK", bundle);
                return ym.c0_2.a;
        }
    }
}
