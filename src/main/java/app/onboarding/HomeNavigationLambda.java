package app.onboarding;

import android.content.Context;

import app.home3.HomeLauncher;
import ixvelio.app.remove.screen.home.HomeComposeActivity;

/**
 * It does nothing unless shouldOpenHome is true.
 */
public final class HomeNavigationLambda extends en.j implements ln.p_2 {
    public final Context context;
    public final ln.a_2 onDone;
    public final boolean shouldOpenHome;

    public HomeNavigationLambda(boolean shouldOpenHome, Context context, ln.a_2 onDone, cn.e_2 continuation) {
        super(2, continuation);
        this.shouldOpenHome = shouldOpenHome;
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public final cn.e_2 create(Object obj, cn.e_2 continuation) {
        return new HomeNavigationLambda(this.shouldOpenHome, this.context, this.onDone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeNavigationLambda homeNavigationLambda = (HomeNavigationLambda) create((fq.f0_2) obj, (cn.e_2) obj2);
        ym.c0_2 unit = ym.c0_2.a;
        homeNavigationLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dn.a_2 suspendMarker = dn.a_2.COROUTINE_SUSPENDED;
        v8.f_2.A(obj);
        if (this.shouldOpenHome) {
            int requestCode = HomeComposeActivity.requestCode;
            // Home is launched before onDone runs, so onDone sees navigation already started.
            HomeLauncher.launchHome(this.context, false, null, null, 14);
            this.onDone.invoke();
        }
        return ym.c0_2.a;
    }
}
