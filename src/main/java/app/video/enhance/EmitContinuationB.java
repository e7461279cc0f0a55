package app.video.enhance;

public final class EmitContinuationB extends en.c_2 {
    public final b9.n_2 collector;
    public Object result;
    public int labelState;

    public EmitContinuationB(b9.n_2 collector, cn.e_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object completionResult) {
        this.result = completionResult;
        this.labelState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
