/*
 * Records that the home onboarding has been shown. It writes true to the IS_HOME_ONBOARDING_SHOWN
 * boolean preference, then clears the fourth flag of the pending-instruction OnboardingUiState.
 * The body never suspends, so invoke runs it to completion in one step.
 */
package app.home3;

import services.EditorService;
import ixvelio.app.remove.IxveLioApplication;
import ix.AppUtilsKt;
import app.home2.ResultUnwrapper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MarkOnboardingShownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel this$0;

    public MarkOnboardingShownCoroutine(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MarkOnboardingShownCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkOnboardingShownCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);

        IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
        IxveLioApplication application = ResultUnwrapper.getApplication();
        // The preference is written before the state update, so it is already stored even if the
        // state loop below throws.
        AppUtilsKt.putBooleanPref(application, "IS_HOME_ONBOARDING_SHOWN", true);

        HomeViewModel homeViewModel = this.this$0;

        while (true) {
            // The flow is fetched again on each pass. compareAndSet succeeds only when nobody
            // replaced the value since it was read; otherwise the loop retries with the newer
            // state.
            MutableStateFlow mutableStateFlow = homeViewModel.getPendingInstructionState();

            Object value = mutableStateFlow.getValue();
            OnboardingUiState state = (OnboardingUiState) value;
            EditorService action = state.getInstructionTarget();

            // Target, backdrop, item count and animation index are copied over unchanged; only the
            // fourth argument becomes false.
            boolean equal = mutableStateFlow.compareAndSet(value, new OnboardingUiState(action, state.isBackdrop(), state.getItemCount(), false, state.getAnimationIndex()));

            if (equal) {
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
