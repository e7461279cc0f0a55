/*
 * A continuation for cancelling upload work in the view model. On resumption it keeps the result,
 * flags the label as resumed with the sign bit, and calls cancelUploadWork again, passing itself.
 */
package app.video.enhance;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerWContinuation extends ContinuationImpl {
    public final EnhanceVideoViewModel owner;
    public EnhanceVideoViewModel ownerRef;
    public Object result;
    public int labelState;

    public OwnerWContinuation(EnhanceVideoViewModel enhanceVideoViewModel, Continuation continuation) {
        super(continuation);
        this.owner = enhanceVideoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object completionResult) {
        this.result = completionResult;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.cancelUploadWork(this);
    }
}
