package app.video.enhance;

public final class OwnerVContinuation extends en.c_2 {
    public final EnhanceVideoViewModel owner;
    public EnhanceVideoViewModel ownerRef;
    public Object result;
    public int labelState;

    public OwnerVContinuation(EnhanceVideoViewModel enhanceVideoViewModel, en.c_2 continuation) {
        super(continuation);
        this.owner = enhanceVideoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object completionResult) {
        this.result = completionResult;
        this.labelState |= Integer.MIN_VALUE;
        // pollTaskStatus is static, so the owner is passed explicitly along with this frame to
        // continue polling.
        return EnhanceVideoViewModel.pollTaskStatus(this.owner, this);
    }
}
