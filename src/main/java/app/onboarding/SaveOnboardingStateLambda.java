package app.onboarding;

import ix.AppUtilsKt;
import ixvelio.app.remove.IxveLioApplication;

public final class SaveOnboardingStateLambda extends en.j implements ln.p_2 {
    public final OnboardingViewModel viewModel;

    public SaveOnboardingStateLambda(OnboardingViewModel onboardingViewModel, cn.e_2 continuation) {
        super(2, continuation);
        this.viewModel = onboardingViewModel;
    }

    @Override
    public final cn.e_2 create(Object obj, cn.e_2 continuation) {
        return new SaveOnboardingStateLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveOnboardingStateLambda saveOnboardingStateLambda = (SaveOnboardingStateLambda) create((fq.f0_2) obj, (cn.e_2) obj2);
        ym.c0_2 unit = ym.c0_2.a;
        saveOnboardingStateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dn.a_2 suspendMarker = dn.a_2.COROUTINE_SUSPENDED;
        v8.f_2.A(obj);
        IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
        // The shown flag is written first. It is stored even if writing the service preference
        // later fails.
        AppUtilsKt.putBooleanPref(v8.f_2.p(), "IS_ONBOARDING_SHOWN", true);
        String str = (String) this.viewModel.savedState.b("service");
        // A missing "service" entry falls back to "remove_object". This matches
        // OnboardingViewModel and ResetServiceLambda.
        if (str == null) {
            str = "remove_object";
        }
        AppUtilsKt.putStringPref(v8.f_2.p(), "SELECTED_SERVICE", str);
        return ym.c0_2.a;
    }
}
