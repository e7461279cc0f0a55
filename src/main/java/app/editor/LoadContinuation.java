package app.editor;

public final class LoadContinuation extends coroutines.ContinuationImpl {
    public Object result;
    public final EditorViewModel viewModel;
    public int label;

    public LoadContinuation(EditorViewModel editorViewModel, coroutines.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = editorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumed call; resolveSourceUri is re-entered with this frame, and
        // the lower bits keep its step.
        this.label |= Integer.MIN_VALUE;
        return EditorViewModel.resolveSourceUri(this.viewModel, this);
    }
}
