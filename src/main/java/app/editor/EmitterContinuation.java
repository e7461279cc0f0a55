/*
 * Continuation frame for a collector's emit: when resumed, it stores the result, marks itself as
 * resumed, and calls emit again with a null value and this frame.
 */
package app.editor;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowCollector collector;
    public Object result;
    public int label;

    public EmitterContinuation(FlowCollector valueCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        collector = valueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumed call, while the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
