/*
 * Releases the three rewarded ads of the HomeViewModel's AdManager, but only when hasAds reports
 * true; otherwise it does nothing. It never suspends, so invoke runs it to completion on a fresh
 * instance.
 */
package app.home3;

import ads.AdManager;
import ads.RewardedAdWrapper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReleaseResourcesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel this$0;

    public ReleaseResourcesCoroutine(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReleaseResourcesCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReleaseResourcesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        HomeViewModel homeViewModel = this.this$0;
        AdManager adManager = homeViewModel.getConfigRepository();
        // This path calls release rather than destroy and does not change adsEnabled or the
        // loader, unlike LoadingStateCoroutine.
        if (adManager.hasAds()) {
            ((RewardedAdWrapper) adManager.firstAd.getValue()).release();
            adManager.secondAd().release();
            ((RewardedAdWrapper) adManager.thirdAd.getValue()).release();
        }
        return Unit.INSTANCE;
    }
}
