/*
 * Suspend body that, when shouldOpenHome is true, calls HomeLauncher.launchHome with the stored
 * Context and then runs onDone. When shouldOpenHome is false it does nothing. create copies the
 * three captured values into a fresh instance bound to the given continuation, and invoke builds
 * that instance and runs its body directly.
 */
package app.onboarding;

import android.content.Context;

import app.home3.HomeLauncher;
import ixvelio.app.remove.screen.home.HomeComposeActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class HomeNavigationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Function0 onDone;
    public final boolean shouldOpenHome;

    public HomeNavigationLambda(boolean shouldOpenHome, Context context, Function0 onDone, Continuation continuation) {
        super(2, continuation);
        this.shouldOpenHome = shouldOpenHome;
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeNavigationLambda(this.shouldOpenHome, this.context, this.onDone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores the value returned by invokeSuspend and always returns Unit, which works
        // here because the body has no suspension point.
        HomeNavigationLambda homeNavigationLambda = (HomeNavigationLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        homeNavigationLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.shouldOpenHome) {
            HomeLauncher.INSTANCE.launchHome(this.context, false, null, null);
            // onDone runs only after launchHome has returned, and never when shouldOpenHome is
            // false.
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
