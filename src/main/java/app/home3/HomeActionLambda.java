package app.home3;

public final class HomeActionLambda implements ln.a_2 {

    public final int mode;

    public final HomeViewModel viewModel;

    public HomeActionLambda(HomeViewModel viewModel, int i) {
        this.mode = i;
        this.viewModel = viewModel;
    }

    /**
     * Mode 0 consumes the first section. Any other mode launches MarkOnboardingShownCoroutine in
     * the view model's scope.
     */
    public final Object invoke() {
        switch (mode) {
            case 0:
                viewModel.consumeFirstSection();
                return ym.c0_2.a;
            default:
                HomeViewModel homeViewModel = viewModel;
                fq.i0_2.x(androidx.lifecycle.ViewModelKt.getViewModelScope(homeViewModel), null, null, new MarkOnboardingShownCoroutine(homeViewModel, null), 3);
                return ym.c0_2.a;
        }
    }
}
