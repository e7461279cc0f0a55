package app.editor;

import android.net.Uri;
import collections.CollectionUtils;
import java.util.Stack;
import app.premium.PremiumPlanIntents;
import ixvelio.app.remove.screen.editor.MainEditorActivity;
import ixvelio.app.remove.screen.picker.ImagePicker;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

/**
 * Runs one editor step per actionId: 0 clears pendingResult, 1 builds an ImagePicker, 2 opens
 * premium plans, 3 undoes, 4 steps back past template entries, 5 resets history, anything else
 * applies the editor bitmap.
 */
public final class EditorAction2 implements functions.Action {
    public final int actionId;
    public final MainEditorActivity activity;

    public EditorAction2(MainEditorActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        runtime.Unit unit;
        Object result;
        stateflow.MutableStateFlow stateFlow;
        EditorViewModel viewModel;

        switch (actionId) {
            case 0:
                unit = runtime.Unit.INSTANCE;
                int i0 = MainEditorActivity.DEFAULT_FLAGS;
                stateFlow = activity.getViewModel().pendingResult;

                // Retries until whatever value is current at that moment has been replaced by
                // null.
                while (true) {
                    result = stateFlow.getValue();
                    if (stateFlow.compareAndSet(result, null)) {
                        break;
                    }
                }

                return unit;

            case 1:
                int i = MainEditorActivity.DEFAULT_FLAGS;
                viewModel = activity.getViewModel();
                // The picker is built and returned here; this step does not show it.
                return new ImagePicker(
                        activity, viewModel, true,
                        activity.layerEditorLauncher, 16
                );

            case 2:
                int i2 = MainEditorActivity.DEFAULT_FLAGS;
                MainEditorActivity mainEditorActivity = this.activity;
                int premiumFlags = PremiumPlanActivity.DEFAULT_FLAGS;
                mainEditorActivity.startActivity(PremiumPlanIntents.createIntent(mainEditorActivity, "select_filter", null, 12));
                return runtime.Unit.INSTANCE;

            case 3:
                int i3 = MainEditorActivity.DEFAULT_FLAGS;
                viewModel = activity.getViewModel();
                // After undo the top redo entry is discarded; the isEmpty check is needed because
                // popping an empty Stack throws EmptyStackException.
                viewModel.undo();
                Stack redoStack = viewModel.history.redoStack;
                if (!redoStack.isEmpty()) {
                    redoStack.pop();
                }
                viewModel.updateHistoryState();
                return runtime.Unit.INSTANCE;

            case 4:
                MainEditorActivity mainEditorActivity2 = this.activity;
                viewModel = mainEditorActivity2.getViewModel();
                History history = viewModel.history;
                history.getClass();
                // Entries with an applied template are removed for good; they are not moved to
                // redoStack.
                Stack backStack = history.backStack;
                // Drop trailing entries that carry an applied template
                for (EditorAction top = (EditorAction) CollectionUtils.lastOrNull(backStack);
                        top != null && top.appliedTemplate != null;
                        top = (EditorAction) CollectionUtils.lastOrNull(backStack)) {
                    backStack.pop();
                }
                EditorAction lastAction = (EditorAction) CollectionUtils.lastOrNull(backStack);
                Uri uri;

                // Falls back to the view model's image uri when no entry remains or the last entry
                // has no uri.
                if (lastAction == null || (uri = lastAction.uri) == null) {
                    uri = viewModel.getImageUri();
                }

                while (true) {
                    stateflow.MutableStateFlow stateFlow3 = viewModel.editorState;
                    Object stateValue = stateFlow3.getValue();
                    EditorUiState currentState = (EditorUiState) stateValue;
                    // The state is rebuilt from the last remaining entry: its uri, removed image
                    // data and template, or nulls when the stack is empty.
                    boolean stateUpdated
                            = stateFlow3.compareAndSet(stateValue, EditorUiState.copy(currentState,
                            uri, null, null,
                            lastAction != null ? lastAction.removedImageData : null,
                            lastAction != null ? lastAction.appliedTemplate : null,
                            null, false, null, null, null, null, 2022));

                    if (stateUpdated) {
                        break;
                    }
                }

                // The history state is refreshed only after the editor state has settled.
                viewModel.updateHistoryState();
                unit = runtime.Unit.INSTANCE;
                return unit;

            case 5:
                EditorViewModel viewModel2 = activity.getViewModel();
                // Both stacks are emptied before the state is reset to the original image uri.
                viewModel2.history.backStack.clear();
                viewModel2.history.redoStack.clear();

                while (true) {
                    stateflow.MutableStateFlow stateFlow2 = viewModel2.editorState;
                    Object stateValue = stateFlow2.getValue();
                    EditorUiState currentState = (EditorUiState) stateValue;
                    boolean stateUpdated = stateFlow2.compareAndSet(stateValue, EditorUiState.copy(
                            currentState, viewModel2.getImageUri(),
                            null, null, null, null, null,
                            false, null, null,
                            null, null, 1894));

                    if (stateUpdated) {
                        break;
                    }
                }

                viewModel2.updateHistoryState();
                unit = runtime.Unit.INSTANCE;
                return unit;

            default:
                EditorViewModel viewModel3 = activity.getViewModel();
                // Hands the editor view's current bitmap to the view model.
                viewModel3.applyBitmap(activity.getBinding().editorView.getBitmap());
                return runtime.Unit.INSTANCE;
        }
    }
}
