/*
 * Coroutine body that sets the view model's text classifier to a new TextClassifier built from its
 * context with the argument 2; invoke runs it at once and returns Unit.
 */
package app.editor;

import app.classifier.TextClassifier;
import kotlinx.coroutines.CoroutineScope;

public final class ViewModelInitAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final EditorViewModel viewModel;

    public ViewModelInitAction(EditorViewModel editorViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // create ignores its first argument, so each call makes a separate instance that shares
        // only the view model.
        return new ViewModelInitAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ViewModelInitAction create =
                (ViewModelInitAction) this.create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume is rethrown before the classifier is built, so setTextClassifier is not
        // called in that case.
        kotlin.ResultKt.throwOnFailure(result);

        EditorViewModel editorViewModel = viewModel;
        editorViewModel.setTextClassifier(new TextClassifier(editorViewModel.getContext(), 2));

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
