package app.editor;

import launcher.CoroutineScope;
import app.home2.ResultUnwrapper;

/**
 * Turns a count into one flag in the editor state: a count above zero gives FALSE, zero or below
 * gives TRUE, and null passes null to orFalse.
 */
public final class UpdateStateCoroutine extends coroutines.SuspendLambda implements functions.BeanDefinitionFunction {
    public Object count;
    public final EditorViewModel viewModel;

    public UpdateStateCoroutine(EditorViewModel editorViewModel, continuations.Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
    }

    @Override
    public final continuations.Continuation2 create(Object value, continuations.Continuation2 continuation) {
        UpdateStateCoroutine coroutine = new UpdateStateCoroutine(viewModel, continuation);
        // Each incoming value gets its own instance, which keeps the count for invokeSuspend.
        coroutine.count = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UpdateStateCoroutine create = (UpdateStateCoroutine) create((Integer) p1, (continuations.Continuation2) p2);
        runtime.Unit unit = runtime.Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.SuspendMarker suspended = intrinsics.SuspendMarker.COROUTINE_SUSPENDED;

        ResultUnwrapper.throwOnFailure(obj);

        Number number = (Integer) count;
        Boolean bool = number != null ? (number.intValue() > 0 ? Boolean.FALSE : Boolean.TRUE) : null;
        boolean booleanValue = ix.AppUtilsKt.orFalse(bool);

        stateflow.MutableStateFlow stateFlow = viewModel.editorState;

        // Compare-and-set loop: it rereads and retries until no other update slipped in, so fields
        // changed concurrently are not lost.
        while (true) {
            Object object = stateFlow.getValue();
            boolean updated;
            EditorUiState uiState = (EditorUiState) object;
            updated = stateFlow.compareAndSet(object,
                    EditorUiState.copy(uiState, null, null, null, null, null, null, booleanValue, null, null, null, null, 1983)
            );

            if (updated) {
                break;
            }
        }

        runtime.Unit unit = runtime.Unit.INSTANCE;
        return unit;
    }
}
