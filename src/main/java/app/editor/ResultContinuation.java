/*
 * Continuation frame for loadStickers: when resumed, it stores the result, sets the sign bit of
 * label to flag the resumption, and calls loadStickers again with itself.
 */
package app.editor;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public EditorViewModel activeViewModel;
    public Object result;
    public final EditorViewModel viewModel;
    public int label;

    public ResultContinuation(EditorViewModel editorViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = editorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadStickers$remove(this);
    }
}
