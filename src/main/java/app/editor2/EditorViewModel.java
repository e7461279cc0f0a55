package app.editor2;

import android.content.Context;

import app.auth2.ApiService;
import app.billing.AppRepository;
import app.billing.BillingManager;
import app.billing.PremiumScreenMode;
import app.home.PremiumViewModel;

import editor.MainEditorUiModel;
import editor.UndoRedoState;

import history.UndoRedoHistory;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Stack;

/**
 * Holds the editor UI state flows and the undo/redo history the click listener falls back to.
 */
public final class EditorViewModel extends PremiumViewModel {
    /**
     * Either stack may be null; snapshot substitutes an empty one.
     */
    public java.util.Stack undoStack;
    public java.util.Stack redoStack;
    public final PremiumScreenMode config;
    public final MutableStateFlow editorState;
    public final MutableStateFlow selectionState;
    public final MutableStateFlow resultState2;
    public final UndoRedoHistory historyManager;

    public EditorViewModel(AppRepository bitmapHandler, BillingManager billing, Context context, ApiService creditsStore, PremiumScreenMode config) {
        super(bitmapHandler, billing, context, creditsStore);
        this.config = config;
        this.editorState = StateFlowKt.MutableStateFlow(new MainEditorUiModel());
        this.selectionState = StateFlowKt.MutableStateFlow(null);
        this.resultState2 = StateFlowKt.MutableStateFlow(null);
        this.historyManager = new UndoRedoHistory(1);
    }

    /**
     * With removing=true, the snapshot has an empty undo stack and the current redo stack. With
     * false, it has the current undo stack and an empty redo stack. Null bitmap paths become "".
     */
    public final UndoRedoState snapshot(boolean removing) {
        java.util.Stack undoState;
        if (removing) {
            undoState = new java.util.Stack();
        } else {
            undoState = undoStack;
        }
        java.util.Stack redoState = removing ? redoStack : new java.util.Stack();
        String editingPath = ((MainEditorUiModel) editorState.getValue()).getEditingBitmapPath();
        String maskPath = ((MainEditorUiModel) editorState.getValue()).getMaskBitmapPath();
        return new UndoRedoState(undoState == null ? new java.util.Stack() : undoState, redoState == null ? new java.util.Stack() : redoState, editingPath == null ? "" : editingPath, maskPath == null ? "" : maskPath, ((MainEditorUiModel) editorState.getValue()).getCropRect());
    }

}
