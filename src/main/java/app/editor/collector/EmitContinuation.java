/*
 * Holds the resume state of a suspended ForwardingCollector.emit call and re-enters emit with
 * itself when resumed, so a forwarded value can suspend and continue later.
 */
package app.editor.collector;

import app.flow.ForwardingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ForwardingCollector collector;

    public EmitContinuation(ForwardingCollector forwardingCollector, Continuation continuation) {
        super(continuation);
        this.collector = forwardingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks label as a resume; the value argument is null because emit reads its
        // state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
