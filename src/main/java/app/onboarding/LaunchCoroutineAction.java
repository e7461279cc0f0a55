package app.onboarding;

import app.ui.state.d_2;
import kq.e_2;

public final class LaunchCoroutineAction implements ln.a_2 {
    public final e_2 scope;
    public final int kind;
    public final d_2 viewModel;

    /**
     * The argument order is kind, viewModel, scope, unlike the order of the fields.
     */
    public LaunchCoroutineAction(int kind, d_2 viewModel, e_2 scope) {
        this.kind = kind;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 hands PagerSecondPageJob to the scope. Any other kind hands over
        // WaitForStateLambda.
        switch (this.kind) {
            case 0:
                fq.i0_2.x(this.scope, null, null, new PagerSecondPageJob(this.viewModel, null), 3);
                return ym.c0_2.a;
            default:
                fq.i0_2.x(this.scope, null, null, new WaitForStateLambda(this.viewModel, null), 3);
                return ym.c0_2.a;
        }
    }
}
