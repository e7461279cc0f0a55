/*
 * Suspend body that, when shouldReset is true, sets the second field of the SurveyViewModel's
 * OnboardingUiState to false while keeping selectedService, then passes a service key to
 * onService; when shouldReset is false it does nothing. The key is read from the separate Compose
 * State, not from the flow that was just written, and a null selectedService there becomes
 * remove_object. invoke builds a fresh instance through create, runs the body directly and returns
 * Unit.
 */
package app.onboarding;

import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetServiceLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onService;
    public final boolean shouldReset;
    public final State state;
    public final SurveyViewModel viewModel;

    public ResetServiceLambda(boolean shouldReset, SurveyViewModel surveyViewModel, Function1 onService, State state, Continuation continuation) {
        super(2, continuation);
        this.shouldReset = shouldReset;
        this.viewModel = surveyViewModel;
        this.onService = onService;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetServiceLambda(this.shouldReset, this.viewModel, this.onService, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetServiceLambda resetServiceLambda = (ResetServiceLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetServiceLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.shouldReset) {
            SurveyViewModel surveyViewModel = this.viewModel;
            MutableStateFlow mutableStateFlow = surveyViewModel.onboardingState;
            // Compare-and-set retry loop on the survey state.
            while (true) {
                Object value = mutableStateFlow.getValue();
                MutableStateFlow mutableStateFlow2 = mutableStateFlow;
                // compareAndSet succeeds only if no other writer has replaced the value since
                // getValue. On failure the loop reads again and rebuilds the copy from the newer
                // value, so a concurrent update is not overwritten.
                if (mutableStateFlow2.compareAndSet(value, ((OnboardingUiState) value).copy(((OnboardingUiState) value).selectedService, false))) {
                    break;
                }
                mutableStateFlow = mutableStateFlow2;
            }
            String str = ((OnboardingUiState) this.state.getValue()).selectedService;
            if (str == null) {
                str = "remove_object";
            }
            // onService runs once, after the flow update has landed.
            this.onService.invoke(str);
        }
        return Unit.INSTANCE;
    }
}
