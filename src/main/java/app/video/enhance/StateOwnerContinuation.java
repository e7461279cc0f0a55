/*
 * A continuation for the enhancer view model's video upload. When resumed it saves the result and
 * sets the sign bit of the label. It then re-enters uploadVideo with a null first argument and
 * itself as the continuation.
 */
package app.video.enhance;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateOwnerContinuation extends ContinuationImpl {
    public final VideoEnhancerViewModel owner;
    public VideoEnhancerViewModel stateOwner;
    public Object result;
    public int labelState;

    public StateOwnerContinuation(VideoEnhancerViewModel videoEnhancerViewModel, Continuation continuation) {
        super(continuation);
        this.owner = videoEnhancerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object completionResult) {
        this.result = completionResult;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.uploadVideo(null, this);
    }
}
