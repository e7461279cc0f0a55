/*
 * Passes the POPUP_SERVICE_SELECTOR_LAUNCH event name with an empty Bundle to vf.a_2.a().a.zzy
 * once the coroutine starts. create makes a fresh instance carrying the same NavigationMarker.
 * invoke runs the body straight through, since it never suspends.
 */
package app.home3;

import android.os.Bundle;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PopupServiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavigationMarker $analytics;

    public PopupServiceCoroutine(NavigationMarker holder, Continuation continuation) {
        super(2, continuation);
        this.$analytics = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PopupServiceCoroutine(this.$analytics, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PopupServiceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        // Rethrows if the coroutine was resumed with a failure, before anything is sent.
        ResultKt.throwOnFailure(obj);
        NavigationMarker homeAnalytics = this.$analytics;
        // Throws if the marker is null, which stops the event from being sent.
        homeAnalytics.getClass();

        vf.a_2.a().a.zzy("POPUP_SERVICE_SELECTOR_LAUNCH", new Bundle());
        return Unit.INSTANCE;
    }
}
