package app.video.enhance;

/**
 * Holds the state of a suspended uploadVideo call. The saved result and label let it continue
 * where it stopped.
 */
public final class StateOwnerContinuation extends en.c_2 {
    public final VideoEnhancerViewModel owner;
    public VideoEnhancerViewModel stateOwner;
    public Object result;
    public int labelState;

    public StateOwnerContinuation(VideoEnhancerViewModel videoEnhancerViewModel, en.c_2 continuation) {
        super(continuation);
        this.owner = videoEnhancerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object completionResult) {
        this.result = completionResult;
        this.labelState |= Integer.MIN_VALUE;
        // Re-enters uploadVideo with a null argument and this frame.
        return VideoEnhancerViewModel.uploadVideo(this.owner, null, this);
    }
}
