package app.home3;

import iq.y1_2;
import services.EditorService;
import ixvelio.app.remove.IxveLioApplication;
import ix.AppUtilsKt;

public final class MarkOnboardingShownCoroutine extends en.j implements ln.p_2 {
    public final HomeViewModel this$0;

    public MarkOnboardingShownCoroutine(HomeViewModel homeViewModel, cn.e_2 continuation) {
        super(2, continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final cn.e_2 create(Object obj, cn.e_2 continuation) {
        return new MarkOnboardingShownCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkOnboardingShownCoroutine) create((fq.f0_2) obj, (cn.e_2) obj2)).invokeSuspend(ym.c0_2.a);
    }

    /**
     * Writes the preference before touching state, so it stays set even if the update below
     * throws.
     */
    @Override
    public final Object invokeSuspend(Object obj)
    {
        dn.a_2 coroutineSuspended = dn.a_2.COROUTINE_SUSPENDED;
        v8.f_2.A(obj);

        IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
        IxveLioApplication application = v8.f_2.p();
        AppUtilsKt.putBooleanPref(application, "IS_HOME_ONBOARDING_SHOWN", true);

        HomeViewModel homeViewModel = this.this$0;

        // Each pass rebuilds from the current value, copying service, items, content and extras
        // and setting the fourth argument to false. The loop repeats until j returns true.
        while (true) {
            y1_2 mutableStateFlow = homeViewModel.pendingInstructionState;

            Object value = mutableStateFlow.getValue();
            AuthViewModel state = (AuthViewModel) value;
            EditorService action = state.service;

            boolean equal = mutableStateFlow.j(value, new AuthViewModel(action, state.items, state.content, false, state.extras));

            if (equal) {
                break;
            }
        }

        return ym.c0_2.a;
    }
}
