/*
 * Opens the premium plan screen from the splash flow, then stores the time it did so and reports
 * completion. PremiumPlanIntents.createIntent builds the intent with the "splash_screen" source
 * and DealType.POPUP. The current time is then saved as the LAST_TIME_SHOW_POPUP_PREMIUM long
 * preference, and onComplete is called last.
 */
package app.home3;

import android.content.Context;

import app.premium.DealType;
import app.premium.PremiumPlanIntents;
import ixvelio.app.remove.IxveLioApplication;
import ix.AppUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SplashPopupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final kotlin.jvm.functions.Function0 $onComplete;

    public SplashPopupCoroutine(Context context, kotlin.jvm.functions.Function0 action, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$onComplete = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashPopupCoroutine(this.$context, this.$onComplete, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashPopupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        Context context = this.$context;
        // If startActivity throws, for example when no activity matches, the timestamp is not
        // saved and onComplete is not called.
        context.startActivity(PremiumPlanIntents.createIntent(context, "splash_screen", DealType.POPUP));
        // Epoch milliseconds from the system clock, so a later change of the device clock shifts
        // what this value means.
        long currentTimeMillis = System.currentTimeMillis();
        IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
        IxveLioApplication p = app.home2.ResultUnwrapper.getApplication();
        AppUtilsKt.putLongPref(p, "LAST_TIME_SHOW_POPUP_PREMIUM", currentTimeMillis);

        this.$onComplete.invoke();
        return Unit.INSTANCE;
    }
}
