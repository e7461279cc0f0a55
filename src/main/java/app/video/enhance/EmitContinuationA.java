package app.video.enhance;

public final class EmitContinuationA extends en.c_2 {
    public final b9.n_2 collector;
    public Object result;
    public int labelState;

    public EmitContinuationA(b9.n_2 collector, cn.e_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object completionResult) {
        this.result = completionResult;
        // Setting the sign bit tells emit to resume this frame rather than start a new one.
        this.labelState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
