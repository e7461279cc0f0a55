package app.onboarding;

import app.ui.state.d_2;
import ce.YqJ.aqPLpWTOZUniZT;

public final class WaitForStateLambda extends en.j implements ln.p_2 {
    public int step;
    public final d_2 viewModel;

    public WaitForStateLambda(d_2 viewModel, cn.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final cn.e_2 create(Object obj, cn.e_2 continuation) {
        return new WaitForStateLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WaitForStateLambda) create((fq.f0_2) obj, (cn.e_2) obj2)).invokeSuspend(ym.c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dn.a_2 suspendMarker = dn.a_2.COROUTINE_SUSPENDED;
        // step records the resume point. A fresh instance starts at 0.
        int currentStep = this.step;
        d_2 viewModel = this.viewModel;
        if (currentStep == 0) {
            v8.f_2.A(obj);
            // step is set to 1 before the call, so a resumed run skips to the second branch
            // instead of calling g again.
            this.step = 1;
            // If g suspends, the marker is returned and the body resumes later with step 1.
            if (f0.g0_2.g(viewModel, 2, this) == suspendMarker) {
                return suspendMarker;
            }
        } else {
            if (currentStep != 1) {
                // Any step other than 0 or 1 is invalid.
                throw new IllegalStateException(aqPLpWTOZUniZT.mIL);
            }
            v8.f_2.A(obj);
        }
        return ym.c0_2.a;
    }
}
