/*
 * Coroutine body that receives a count through create and writes a flag derived from it into the
 * reachLimit position of the editor state. The state is replaced by a copy in which every other
 * field is carried over, using a compare-and-set loop so a concurrent write is not lost.
 */
package app.editor;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object count;
    public final EditorViewModel viewModel;

    public UpdateStateCoroutine(EditorViewModel editorViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        UpdateStateCoroutine coroutine = new UpdateStateCoroutine(viewModel, continuation);
        // create stores its first argument as count; invoke casts that argument to Integer, so any
        // other type fails there with ClassCastException.
        coroutine.count = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UpdateStateCoroutine create = (UpdateStateCoroutine) create((Integer) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        kotlin.ResultKt.throwOnFailure(obj);

        Number number = (Integer) count;
        // A positive count maps to FALSE, while zero or a negative count maps to TRUE; for
        // example, 3 gives FALSE and 0 gives TRUE. A null count leaves bool null for orFalse to
        // resolve.
        Boolean bool = number != null ? (number.intValue() > 0 ? Boolean.FALSE : Boolean.TRUE) : null;
        boolean booleanValue = ix.AppUtilsKt.orFalse(bool);

        kotlinx.coroutines.flow.MutableStateFlow stateFlow = viewModel.getEditorState();

        // Each pass copies the freshly read state and changes only the seventh argument, retrying
        // until compareAndSet succeeds.
        while (true) {
            Object object = stateFlow.getValue();
            boolean updated;
            EditorUiState uiState = (EditorUiState) object;
            updated = stateFlow.compareAndSet(object,
                    uiState.copy(uiState.getUri(), uiState.getPendingService(), uiState.getService(), uiState.getRemovedImageData(), uiState.getTemplate(), uiState.getPendingTemplate(), booleanValue, uiState.getFilterState(), uiState.getFilterTabs(), uiState.getAdjustState(), uiState.getViewIdsState(), uiState.getUsageLimited(), uiState.getLutItems())
            );

            if (updated) {
                break;
            }
        }

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
