/*
 * A continuation for a suspended flow emit; on resumption it saves the result and calls emit again
 * on its collector.
 */
package app.video.enhance;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuationC extends ContinuationImpl {
    public final FlowCollector collector;
    public Object result;
    public int labelState;

    public EmitContinuationC(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object completionResult) {
        this.result = completionResult;
        // Marks the label with the sign bit before re-entering, so the call sees a resumed
        // continuation.
        this.labelState |= Integer.MIN_VALUE;
        // The value passed is null, and the continuation passed is this object itself.
        return this.collector.emit(null, this);
    }
}
