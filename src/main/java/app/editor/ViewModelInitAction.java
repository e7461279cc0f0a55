package app.editor;

import app.classifier.TextClassifier;
import launcher.CoroutineScope;
import app.home2.ResultUnwrapper;

/**
 * Coroutine body that gives the view model a new TextClassifier as its loading dialog; it never
 * suspends.
 */
public final class ViewModelInitAction extends coroutines.SuspendLambda implements functions.BeanDefinitionFunction {
    public final EditorViewModel viewModel;

    public ViewModelInitAction(EditorViewModel editorViewModel, continuations.Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
    }

    @Override
    public final continuations.Continuation2 create(Object value, continuations.Continuation2 continuation) {
        return new ViewModelInitAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ViewModelInitAction create =
                (ViewModelInitAction) this.create((CoroutineScope) p1, (continuations.Continuation2) p2);
        runtime.Unit unit = runtime.Unit.INSTANCE;
        // The body runs at once, and its result is dropped in favour of Unit.
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        intrinsics.SuspendMarker coroutineSuspendMarker = intrinsics.SuspendMarker.COROUTINE_SUSPENDED;
        // A resumed failure is rethrown before any view model state changes.
        ResultUnwrapper.throwOnFailure(result);

        EditorViewModel editorViewModel = viewModel;
        editorViewModel.loadingDialog = new TextClassifier(editorViewModel.context, 2);

        runtime.Unit unit = runtime.Unit.INSTANCE;
        return unit;
    }
}
