package app.home3;

import android.os.Bundle;

public final class PopupServiceCoroutine extends en.j implements ln.p_2 {
    public final NavigationMarker $analytics;

    public PopupServiceCoroutine(NavigationMarker holder, cn.e_2 continuation) {
        super(2, continuation);
        this.$analytics = holder;
    }

    @Override
    public final cn.e_2 create(Object obj, cn.e_2 continuation) {
        return new PopupServiceCoroutine(this.$analytics, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PopupServiceCoroutine) create((fq.f0_2) obj, (cn.e_2) obj2)).invokeSuspend(ym.c0_2.a);
    }

    /**
     * Never suspends. It rejects a null $analytics through getClass, then sends the service
     * selector launch event with an empty Bundle.
     */
    @Override
    public final Object invokeSuspend(Object obj)
    {
        dn.a_2 suspendMarker = dn.a_2.COROUTINE_SUSPENDED;
        v8.f_2.A(obj);
        NavigationMarker homeAnalytics = this.$analytics;
        homeAnalytics.getClass();

        Bundle bundle = new Bundle();
        vf.a_2.a().a.zzy("POPUP_SERVICE_SELECTOR_LAUNCH", bundle);
        return ym.c0_2.a;
    }
}
