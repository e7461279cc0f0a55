/*
 * A continuation for the view model's task-status polling. On resumption it records the result and
 * sets the label's sign bit to mark it as resumed. It then calls pollTaskStatus again with itself.
 */
package app.video.enhance;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerVContinuation extends ContinuationImpl {
    public final EnhanceVideoViewModel owner;
    public EnhanceVideoViewModel ownerRef;
    public Object result;
    public int labelState;

    public OwnerVContinuation(EnhanceVideoViewModel enhanceVideoViewModel, Continuation continuation) {
        super(continuation);
        this.owner = enhanceVideoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object completionResult) {
        this.result = completionResult;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.pollTaskStatus(this);
    }
}
