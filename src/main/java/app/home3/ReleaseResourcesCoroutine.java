package app.home3;

import ads.AdManager;
import ads.RewardedAdWrapper;

public final class ReleaseResourcesCoroutine extends en.j implements ln.p_2 {
    public final HomeViewModel this$0;

    public ReleaseResourcesCoroutine(HomeViewModel homeViewModel, cn.e_2 continuation) {
        super(2, continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final cn.e_2 create(Object obj, cn.e_2 continuation) {
        return new ReleaseResourcesCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReleaseResourcesCoroutine) create((fq.f0_2) obj, (cn.e_2) obj2)).invokeSuspend(ym.c0_2.a);
    }

    /**
     * Releases the three rewarded ads only when hasAds is true, and otherwise does nothing. Unlike
     * the loading path, nothing is destroyed and adsEnabled stays as it is.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        dn.a_2 coroutineSuspended = dn.a_2.COROUTINE_SUSPENDED;
        v8.f_2.A(obj);
        HomeViewModel homeViewModel = this.this$0;
        AdManager adManager = homeViewModel.configRepository;
        if (adManager.hasAds()) {
            ((RewardedAdWrapper) adManager.firstAd.getValue()).release();
            adManager.secondAd().release();
            ((RewardedAdWrapper) adManager.thirdAd.getValue()).release();
        }
        return ym.c0_2.a;
    }
}
