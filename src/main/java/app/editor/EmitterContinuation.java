package app.editor;

import flow.ValueCollector;

public final class EmitterContinuation extends coroutines.ContinuationImpl {
    public final ValueCollector collector;
    public Object result;
    public int label;

    public EmitterContinuation(ValueCollector valueCollector, continuations.Continuation2 continuation) {
        super(continuation);
        collector = valueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumed call; emit is re-entered with a null value and this frame.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
