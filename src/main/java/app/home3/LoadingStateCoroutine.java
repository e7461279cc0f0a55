/*
 * Applies one boolean to the home UI state held by a HomeViewModel and, when it is true, also
 * shuts down the ads of that view model's AdManager. create stores the boolean in Z$0, and invoke
 * builds a fresh instance and runs its body at once. invokeSuspend does the work without
 * suspending.
 */
package app.home3;

import ads.AdLoader;
import ads.AdManager;
import ads.RewardedAdWrapper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoadingStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean Z$0;
    public final HomeViewModel this$0;

    public LoadingStateCoroutine(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadingStateCoroutine loadingStateCoroutine = new LoadingStateCoroutine(this.this$0, continuation);
        // Unboxing the Boolean here throws NullPointerException on a null argument.
        loadingStateCoroutine.Z$0 = (Boolean) obj;
        return loadingStateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        LoadingStateCoroutine loadingStateCoroutine = (LoadingStateCoroutine) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension points, so its result is dropped and Unit is returned.
        loadingStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean z = this.Z$0;
        HomeViewModel homeViewModel = this.this$0;
        MutableStateFlow mutableStateFlow = homeViewModel.getUiState7();
        Object value;
        HomeUiState newState;
        // compareAndSet fails if another writer changed the state after it was read; the loop then
        // rebuilds the copy from the newer value, so that writer's change is kept.
        do {
            value = mutableStateFlow.getValue();
            // the mask keeps every field except the fifth, which takes z
            HomeUiState s = (HomeUiState) value;
            newState = s.copy(s.getPlans(), s.getFreeCountedServices(), s.getPaidCountedServices(), s.getServices(), z, s.getLimitedDealAvailable(), s.getLimitedDealStart(), s.getLimitedDealDuration(), s.getGiftBoxColor(), s.getLimitedDeal(), s.getHasVideoEnhancer(), s.getPendingAction());
        } while (!mutableStateFlow.compareAndSet(value, newState));
        if (z) {
            AdManager adManager = homeViewModel.getConfigRepository();
            AdLoader adLoader = (AdLoader) adManager.loader.getValue();
            // The loader's pending request and loading flag are cleared before the three rewarded
            // ads are destroyed and adsEnabled is turned off; a false value leaves all of this
            // untouched.
            adLoader.pendingRequest = null;
            adLoader.loading = false;
            ((RewardedAdWrapper) adManager.firstAd.getValue()).destroy();
            adManager.secondAd().destroy();
            ((RewardedAdWrapper) adManager.thirdAd.getValue()).destroy();
            adManager.adsEnabled = false;
        }
        return Unit.INSTANCE;
    }
}
