/*
 * Turns one of two HomeViewModel actions into a no-argument callback chosen by mode.
 */
package app.home3;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeActionLambda implements Function0<Object> {

    public final int mode;

    public final HomeViewModel viewModel;

    public HomeActionLambda(HomeViewModel viewModel, int i) {
        this.mode = i;
        this.viewModel = viewModel;
    }

    public final Object invoke() {
        switch (mode) {
            case 0:
                // Runs synchronously on the caller's thread before invoke returns.
                viewModel.consumeFirstSection();
                return Unit.INSTANCE;
            default:
                HomeViewModel homeViewModel = viewModel;
                // Launched in viewModelScope, so the onboarding update is cancelled if the
                // ViewModel is cleared first, and invoke returns before the coroutine finishes.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkOnboardingShownCoroutine(homeViewModel, null));
                return Unit.INSTANCE;
        }
    }
}
