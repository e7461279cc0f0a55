package app.home3;

import android.content.Context;

import app.premium.DealType;
import app.premium.PremiumPlanIntents;
import ixvelio.app.remove.IxveLioApplication;
import ix.AppUtilsKt;

public final class SplashPopupCoroutine extends en.j implements ln.p_2 {
    public final Context $context;
    public final ln.a_2 $onComplete;

    public SplashPopupCoroutine(Context context, ln.a_2 action, cn.e_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$onComplete = action;
    }

    @Override
    public final cn.e_2 create(Object obj, cn.e_2 continuation) {
        return new SplashPopupCoroutine(this.$context, this.$onComplete, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashPopupCoroutine) create((fq.f0_2) obj, (cn.e_2) obj2)).invokeSuspend(ym.c0_2.a);
    }

    /**
     * Runs without suspending: opens the premium plan screen, records the time, then calls
     * onComplete.
     */
    @Override
    public final Object invokeSuspend(Object obj)
    {
        dn.a_2 suspendMarker = dn.a_2.COROUTINE_SUSPENDED;
        v8.f_2.A(obj);
        Context context = this.$context;
        context.startActivity(PremiumPlanIntents.createIntent(context, "splash_screen", DealType.POPUP, 8));
        long currentTimeMillis = System.currentTimeMillis();
        IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
        IxveLioApplication p = v8.f_2.p();
        // This is stored only after startActivity returns. If that throws, neither the time nor
        // onComplete happens.
        AppUtilsKt.putLongPref(p, "LAST_TIME_SHOW_POPUP_PREMIUM", currentTimeMillis);

        this.$onComplete.invoke();
        return ym.c0_2.a;
    }
}
