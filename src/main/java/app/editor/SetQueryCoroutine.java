package app.editor;

import android.net.Uri;
import launcher.CoroutineLauncher;
import launcher.CoroutineScope;
import app.home2.ResultUnwrapper;

/**
 * Submits the query against the uri being edited, then starts a DelayTask in the view model's
 * scope and keeps its job in sessionJob.
 */
public final class SetQueryCoroutine extends coroutines.SuspendLambda implements functions.BeanDefinitionFunction {
    public final EditorViewModel viewModel;
    public final String query;

    public SetQueryCoroutine(EditorViewModel editorViewModel, String query, continuations.Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
        this.query = query;
    }

    @Override
    public final continuations.Continuation2 create(Object value, continuations.Continuation2 continuation) {
        return new SetQueryCoroutine(viewModel, query, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SetQueryCoroutine coroutine = (SetQueryCoroutine) create((CoroutineScope) p1, (continuations.Continuation2) p2);
        runtime.Unit unit = runtime.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.SuspendMarker suspended = intrinsics.SuspendMarker.COROUTINE_SUSPENDED;

        ResultUnwrapper.throwOnFailure(obj);

        EditorViewModel viewModel = this.viewModel;
        stateflow.MutableStateFlow stateFlow = viewModel.editorState;
        // The uri is taken from the state as it stands when this body runs.
        Uri uri = ((EditorUiState) stateFlow.getValue()).editingUri;
        viewModel.submitQuery(uri, query);

        // Assigning sessionJob only replaces the reference; any job stored there earlier is not
        // cancelled here.
        viewModel.sessionJob = CoroutineLauncher.launch(androidx.lifecycle.g1_2.i(viewModel),
                null, null, new DelayTask(2, null), 3);

        return runtime.Unit.INSTANCE;
    }
}
