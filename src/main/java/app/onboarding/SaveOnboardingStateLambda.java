/*
 * Suspend body, launched from OnboardingViewModel's constructor, that records in app preferences
 * that onboarding was shown and which service was chosen. It first writes IS_ONBOARDING_SHOWN as
 * true. It then writes SELECTED_SERVICE from the view model's SavedStateHandle "service" entry,
 * with the same remove_object default as OnboardingViewModel, so the stored key matches that
 * model's state.
 */
package app.onboarding;

import ix.AppUtilsKt;
import ixvelio.app.remove.IxveLioApplication;
import app.home2.ResultUnwrapper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveOnboardingStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnboardingViewModel viewModel;

    public SaveOnboardingStateLambda(OnboardingViewModel onboardingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = onboardingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveOnboardingStateLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so invoke runs it to completion on the spot and always returns
        // Unit. A failed result passed in is rethrown by throwOnFailure before any pref is
        // written.
        SaveOnboardingStateLambda saveOnboardingStateLambda = (SaveOnboardingStateLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveOnboardingStateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
        AppUtilsKt.putBooleanPref(ResultUnwrapper.getApplication(), "IS_ONBOARDING_SHOWN", true);
        String str = (String) this.viewModel.savedState.get("service");
        if (str == null) {
            str = "remove_object";
        }
        AppUtilsKt.putStringPref(ResultUnwrapper.getApplication(), "SELECTED_SERVICE", str);
        return Unit.INSTANCE;
    }
}
