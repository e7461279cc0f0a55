/*
 * Holds the main editor screen's state on top of PremiumViewModel: a state flow of the editor UI
 * model, two nullable state flows that a save fills in, a command flow and an undo/redo history.
 * snapshot() bundles one of the brush stroke stacks with the current bitmap paths and crop rect
 * into an UndoRedoState. The history then records and restores whole editor states, while
 * undoStack and redoStack stay shared, mutable references.
 */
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

public final class EditorViewModel extends PremiumViewModel {
    public java.util.Stack<Object> undoStack;
    public java.util.Stack<Object> redoStack;
    public final PremiumScreenMode config;
    public final MutableStateFlow<MainEditorUiModel> editorState;
    /** What the screen is asked to do (EditorViewModelJoins: undo/redo snapshots, the stroke width). */
    public final kotlinx.coroutines.flow.MutableSharedFlow<editor.EditorCommand> commandFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 8, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    /**
     * Starts as null; SaveBitmapContinuation puts a ProgressLoadingState here while saving and
     * sets it back to null afterwards.
     */
    public final MutableStateFlow selectionState;
    /**
     * Starts as null; after a save it receives a Pair of the editing path and the string returned
     * by AppRepository.saveBitmap.
     */
    public final MutableStateFlow resultState2;
    public final UndoRedoHistory historyManager;

    public EditorViewModel(AppRepository bitmapHandler, BillingManager billing, Context context, ApiService creditsStore, PremiumScreenMode config) {
        super(bitmapHandler, billing, context, creditsStore);
        this.config = config;
        this.editorState = StateFlowKt.MutableStateFlow(new MainEditorUiModel());
        this.selectionState = StateFlowKt.MutableStateFlow(null);
        this.resultState2 = StateFlowKt.MutableStateFlow(null);
        this.historyManager = new UndoRedoHistory(1);
        // The brush view's stroke stacks are these (the screen hands them to it), so undo and redo reach the strokes.
        this.undoStack = new java.util.Stack<>();
        this.redoStack = new java.util.Stack<>();
    }

    /**
     * With removing true the snapshot holds a new empty undo stack and the live redo stack; with
     * false, the live undo stack and a new empty redo stack. The live stack is passed by
     * reference, so later edits to it show in the snapshot. Null stacks and paths are replaced
     * with new empty stacks and empty strings, while the crop rect is passed as is.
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
