/*
 * Coroutine body that submits the query together with the editor state's current uri, then stores
 * a new value in sessionJob built around a DelayTask. invoke ignores what invokeSuspend returns
 * and always gives Unit.
 */
package app.editor;

import android.net.Uri;
import kotlinx.coroutines.CoroutineScope;

public final class SetQueryCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final EditorViewModel viewModel;
    public final String query;

    public SetQueryCoroutine(EditorViewModel editorViewModel, String query, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
        this.query = query;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SetQueryCoroutine(viewModel, query, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SetQueryCoroutine coroutine = (SetQueryCoroutine) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        kotlin.ResultKt.throwOnFailure(obj);

        EditorViewModel viewModel = this.viewModel;
        kotlinx.coroutines.flow.MutableStateFlow stateFlow = viewModel.getEditorState();
        // The uri is read when the body runs, so the query is paired with whatever uri the state
        // holds at that moment.
        Uri uri = ((EditorUiState) stateFlow.getValue()).getUri();
        viewModel.submit(uri, query);

        // sessionJob is overwritten only after submit, so after each run it holds the value made
        // by the latest query.
        viewModel.sessionJob = fq.i0_2.x(androidx.lifecycle.g1_2.i(viewModel),
                null, null, new DelayTask(2, null), 3);

        return kotlin.Unit.INSTANCE;
    }
}
