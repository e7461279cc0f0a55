package app.editor;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final EditorViewModel viewModel;
    public int label;

    public StateContinuation(EditorViewModel editorViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = editorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumed call; loadImage is re-entered with a null argument and
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return viewModel.loadImage(null, this);
    }
}
