package app.home3;

import ads.AdLoader;
import ads.AdManager;
import ads.RewardedAdWrapper;
import iq.y1_2;

public final class LoadingStateCoroutine extends en.j implements ln.p_2 {
    public boolean Z$0;
    public final HomeViewModel this$0;

    public LoadingStateCoroutine(HomeViewModel homeViewModel, cn.e_2 continuation) {
        super(2, continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final cn.e_2 create(Object obj, cn.e_2 continuation) {
        LoadingStateCoroutine loadingStateCoroutine = new LoadingStateCoroutine(this.this$0, continuation);
        loadingStateCoroutine.Z$0 = (Boolean) obj;
        return loadingStateCoroutine;
    }

    /**
     * The body never suspends, so unit is returned whatever invokeSuspend yields. A null or
     * non-Boolean obj throws here.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        LoadingStateCoroutine loadingStateCoroutine = (LoadingStateCoroutine) create(Boolean.valueOf(booleanValue), (cn.e_2) obj2);
        ym.c0_2 unit = ym.c0_2.a;
        loadingStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dn.a_2 coroutineSuspended = dn.a_2.COROUTINE_SUSPENDED;
        v8.f_2.A(obj);
        boolean z = this.Z$0;
        HomeViewModel homeViewModel = this.this$0;
        y1_2 mutableStateFlow = homeViewModel.uiState7;
        Object value;
        HomeUiState newState;
        // Rebuilds newState from the latest value on every pass until j returns true.
        do {
            value = mutableStateFlow.getValue();
            // the mask keeps every field except the fifth, which takes z
            newState = HomeUiState.copy$default((HomeUiState) value, null, null, null, null, z, false, 0L, 0L, null, null, false, 4079);
        } while (!mutableStateFlow.j(value, newState));
        // When z is true, this clears the loader's pending request and destroys all three rewarded
        // ads. Only then is adsEnabled turned off.
        if (z) {
            AdManager adManager = homeViewModel.configRepository;
            AdLoader adLoader = (AdLoader) adManager.loader.getValue();
            adLoader.pendingRequest = null;
            adLoader.loading = false;
            ((RewardedAdWrapper) adManager.firstAd.getValue()).destroy();
            adManager.secondAd().destroy();
            ((RewardedAdWrapper) adManager.thirdAd.getValue()).destroy();
            adManager.adsEnabled = false;
        }
        return ym.c0_2.a;
    }
}
