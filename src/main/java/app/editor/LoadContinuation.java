package app.editor;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final EditorViewModel viewModel;
    public int label;

    public LoadContinuation(EditorViewModel editorViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = editorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumed call; renderFilteredImage is re-entered with this frame, and
        // the lower bits keep its step.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.renderFilteredImage$remove(this);
    }
}
