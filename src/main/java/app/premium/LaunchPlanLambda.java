package app.premium;

import kq.CoroutineScope;
import ln.Function0;
import ym.Unit;

public final class LaunchPlanLambda implements Function0 {

    public final int page;

    public final f0.d_2 state;

    public final CoroutineScope scope;

    public LaunchPlanLambda(int i, f0.d_2 state, CoroutineScope coroutineScope) {
        this.page = i;
        this.state = state;
        this.scope = coroutineScope;
    }

    /**
     * Every invoke launches its own CounterIncrementLoop in the captured scope. Nothing here
     * cancels an earlier one.
     */
    public final Object invoke() {
        CounterIncrementLoop block = new CounterIncrementLoop(this.page, this.state, null);
        fq.i0_2.x(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
