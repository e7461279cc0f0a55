package app.video.enhance;

public final class OwnerWContinuation extends en.c_2 {
    public final EnhanceVideoViewModel owner;
    public EnhanceVideoViewModel ownerRef;
    public Object result;
    public int labelState;

    public OwnerWContinuation(EnhanceVideoViewModel enhanceVideoViewModel, en.c_2 continuation) {
        super(continuation);
        this.owner = enhanceVideoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object completionResult) {
        this.result = completionResult;
        this.labelState |= Integer.MIN_VALUE;
        // Re-enters cancelUploadWork with this frame so it continues from its saved label and
        // result.
        return this.owner.cancelUploadWork(this);
    }
}
