package app.premium;

import java.util.List;

import cn.Continuation;
import en.SuspendLambda;
import ln.Function2;
import ym.Unit;

public final class PlanListSuspendLambda extends SuspendLambda implements Function2 {
    public final Object invoke(Object obj, Object obj2) {
        // The list argument is discarded. create builds a fresh instance, and the body always runs
        // with Unit.
        return ((PlanListSuspendLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PlanListSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new PlanListSuspendLambda(2, continuation);
    }

    /**
     * Passes the incoming result to v8.f_2.A, then completes with Unit.
     */
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        v8.f_2.A(obj);
        return unit;
    }
}
