/*
 * A zero-argument callback whose actionId picks what invoke does against the editor activity. Most
 * cases work on the activity's EditorViewModel: clearing the pending result, building a
 * PickerService, undoing, stepping back past template entries, resetting history, or handing over
 * the canvas bitmap. Case 2 opens the premium plan screen instead. The cases that change history
 * replace the UI state through compare-and-set retry loops and then call updateUndoRedoState, so
 * the undo and redo state follows the History stacks.
 */
package app.editor;

import android.net.Uri;
import kotlin.collections.CollectionsKt;
import java.util.Stack;
import app.premium.PremiumPlanIntents;
import ixvelio.app.remove.screen.editor.MainEditorActivity;
import service.PickerService;

public final class EditorAction2 implements kotlin.jvm.functions.Function0<Object> {
    public final int actionId;
    public final MainEditorActivity activity;

    public EditorAction2(MainEditorActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit;
        Object result;
        kotlinx.coroutines.flow.MutableStateFlow stateFlow;
        EditorViewModel viewModel;

        switch (actionId) {
            // Case 0 returns Unit after setting the pending result to null.
            case 0:
                unit = kotlin.Unit.INSTANCE;
                stateFlow = activity.getViewModel().getPendingResult();

                // The value is re-read on every pass, and compareAndSet only succeeds if nothing
                // changed it in between, so a concurrent writer just causes another try.
                while (true) {
                    result = stateFlow.getValue();
                    if (stateFlow.compareAndSet(result, null)) {
                        break;
                    }
                }

                return unit;

            // Case 1 returns a new PickerService bound to the activity and its view model, not
            // Unit.
            case 1:
                viewModel = activity.getViewModel();
                return new PickerService(activity, viewModel);

            case 2:
                MainEditorActivity mainEditorActivity = this.activity;
                mainEditorActivity.startActivity(PremiumPlanIntents.createIntent(mainEditorActivity, "select_filter", null));
                return kotlin.Unit.INSTANCE;

            case 3:
                viewModel = activity.getViewModel();
                viewModel.undo();
                Stack redoStack = viewModel.getHistory().redo;
                // The emptiness check keeps Stack.pop from throwing EmptyStackException when there
                // is no redo entry.
                if (!redoStack.isEmpty()) {
                    redoStack.pop();
                }
                viewModel.updateUndoRedoState();
                return kotlin.Unit.INSTANCE;

            // Case 4 rewinds the undo stack past template entries and shows the state of the last
            // remaining action.
            case 4:
                MainEditorActivity mainEditorActivity2 = this.activity;
                viewModel = mainEditorActivity2.getViewModel();
                History history = viewModel.getHistory();
                history.getClass();
                Stack backStack = history.undo;
                // Drop trailing entries that carry an applied template
                for (EditorAction top = (EditorAction) CollectionsKt.lastOrNull(backStack);
                        top != null && top.getAppliedTemplate() != null;
                        top = (EditorAction) CollectionsKt.lastOrNull(backStack)) {
                    backStack.pop();
                }
                // For example, undo stack [A without a template, B with one, C with one] is popped
                // to [A], so lastAction is A; a stack holding only template entries ends empty and
                // lastAction is null.
                EditorAction lastAction = (EditorAction) CollectionsKt.lastOrNull(backStack);
                Uri uri;

                // If lastAction is null or has no uri, the uri falls back to requireUri, so the
                // state always gets a uri.
                if (lastAction == null || (uri = lastAction.getUri()) == null) {
                    uri = viewModel.requireUri();
                }

                // Only the uri, the removed image data and the template change; each is taken from
                // lastAction, with null when the stack was emptied, and every other field is
                // copied from the state read in this pass.
                while (true) {
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow3 = viewModel.getUiState();
                    Object stateValue = stateFlow3.getValue();
                    EditorUiState currentState = (EditorUiState) stateValue;
                    boolean stateUpdated
                            = stateFlow3.compareAndSet(stateValue, currentState.copy(
                            uri, currentState.getPendingService(), currentState.getService(),
                            lastAction != null ? lastAction.getRemovedImageData() : null,
                            lastAction != null ? lastAction.getAppliedTemplate() : null,
                            currentState.getPendingTemplate(), currentState.getReachLimit(), currentState.getFilterState(),
                            currentState.getFilterTabs(), currentState.getAdjustState(), currentState.getViewIdsState(),
                            currentState.getUsageLimited(), currentState.getLutItems()));

                    if (stateUpdated) {
                        break;
                    }
                }

                // This runs after both the stack change and the state write, so the undo and redo
                // state reflects the trimmed stack.
                viewModel.updateUndoRedoState();
                unit = kotlin.Unit.INSTANCE;
                return unit;

            // Case 5 empties both stacks and resets the state to requireUri, clearing the removed
            // image data, the template and the filter state.
            case 5:
                EditorViewModel viewModel2 = activity.getViewModel();
                viewModel2.getHistory().undo.clear();
                viewModel2.getHistory().redo.clear();

                while (true) {
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow2 = viewModel2.getUiState();
                    Object stateValue = stateFlow2.getValue();
                    EditorUiState currentState = (EditorUiState) stateValue;
                    boolean stateUpdated = stateFlow2.compareAndSet(stateValue, currentState.copy(
                            viewModel2.requireUri(), currentState.getPendingService(), currentState.getService(),
                            null, null, currentState.getPendingTemplate(), currentState.getReachLimit(), null,
                            currentState.getFilterTabs(), currentState.getAdjustState(), currentState.getViewIdsState(),
                            currentState.getUsageLimited(), currentState.getLutItems()));

                    if (stateUpdated) {
                        break;
                    }
                }

                viewModel2.updateUndoRedoState();
                unit = kotlin.Unit.INSTANCE;
                return unit;

            // Every actionId other than 0 to 5, negatives included, passes the canvas view's
            // current bitmap to onBitmapResult.
            default:
                EditorViewModel viewModel3 = activity.getViewModel();
                viewModel3.onBitmapResult(activity.getBinding().getCanvasView().getBitmap());
                return kotlin.Unit.INSTANCE;
        }
    }
}
