/*
 * Accepts a List and a Continuation and ignores the list; each invoke creates a new instance with
 * arity 2 and runs invokeSuspend, which returns Unit unless the incoming result holds a failure,
 * which ResultKt.throwOnFailure throws.
 */
package app.premium;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PlanSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a List fails the cast with ClassCastException.
        return ((PlanSuspendLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PlanSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new PlanSuspendLambda(2, continuation);
    }

    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        kotlin.ResultKt.throwOnFailure(obj);
        return unit;
    }
}
