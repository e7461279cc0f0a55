/*
 * One OnClickListener class serves four buttons of the background-removal editor and picks its
 * behaviour from the actionId fixed at construction: 0 commits the edit, 1 acts as back, 2 undoes
 * and any other value redoes. Undo and redo first try the brush editor's own stroke history. Only
 * when that is exhausted do they fall back to the view model's snapshot history, applying any
 * restored UndoRedoState to the activity. Every branch except back logs a named event through
 * vf.a_2.
 */
package app.editor2;

import android.os.Bundle;
import android.view.View;

import editor.UndoRedoState;

import ixvelio.app.remove.screen.removebg.customview.BrushImageView;
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity;

public final class EditorClickListener implements android.view.View.OnClickListener {

    public final int actionId;
    public final MelvoVanRemoveBackgroundMainEditorActivity activity;

    public EditorClickListener(MelvoVanRemoveBackgroundMainEditorActivity melvoVanRemoveBackgroundMainEditorActivity, int clickActionId) {
        actionId = clickActionId;
        activity = melvoVanRemoveBackgroundMainEditorActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        // actionId2 is the constant 1, used below as the "something was edited" flag value.
        int actionId2 = 1;
        MelvoVanRemoveBackgroundMainEditorActivity thiz = this.activity;
        switch (actionId) {
            case 0: {

                int requestCode = MelvoVanRemoveBackgroundMainEditorActivity.DEFAULT_INDEX;
                vf.a_2.a().a.zzy("REMOVEBG_RESULT_CLICK_EDITBG", new Bundle());
                // The flag is 1 when the brush view can still undo or the view model history has
                // entries, and 0 otherwise; a freshly opened editor with no strokes and empty
                // history gives 0.
                int hasBrushData = (!thiz.getBinding().getRbEditor().canUndo() && !thiz.getViewModel().historyManager.hasHistory()) ? 0 : actionId2;
                // Nothing was edited: close the screen, the changes are still committed below
                if (hasBrushData == 0) {
                    thiz.finish();
                }
                // Runs whether or not the screen was finished above, passing a CallbackDispatcher
                // built from the activity and 23.
                thiz.getBinding().getRbEditor().commitChanges(new app.auth.CallbackDispatcher(thiz, 23));
                return;
            }
            case 1: {

                int requestCode2 = MelvoVanRemoveBackgroundMainEditorActivity.DEFAULT_INDEX;
                thiz.onBackPressed();
                return;
            }
            case 2: {

                int requestCode3 = MelvoVanRemoveBackgroundMainEditorActivity.DEFAULT_INDEX;
                // Brush strokes are undone first; the snapshot history steps back only once the
                // brush view has nothing left to undo.
                if (thiz.getBinding().getRbEditor().canUndo()) {
                    thiz.getBinding().getRbEditor().undo();
                } else {
                    EditorViewModel uiModel = thiz.getViewModel();
                    // snapshot(true) carries the live redo stack and the current paths and crop.
                    // historyManager.undo returns the state to restore, and a null result leaves
                    // the screen as it is.
                    UndoRedoState undoRedoState = uiModel.snapshot(true);
                    UndoRedoState restoredState = uiModel.historyManager.undo(undoRedoState);
                    if (restoredState != null) {
                        thiz.applySnapshot(restoredState);
                    }
                }
                vf.a_2.a().a.zzy("REMOVEBG_RESULT_CLICK_UNDO", new Bundle());
                return;
            }
            default: {

                int requestCode4 = MelvoVanRemoveBackgroundMainEditorActivity.DEFAULT_INDEX;
                // The redo check reads the brush view's redo history list directly; while it is
                // non-empty, stroke redo takes precedence over snapshot redo.
                if (!((ixvelio.app.remove.screen.removebg.customview.BrushImageView) thiz.getBinding().getRbEditor().getBinding().getBrushImageView()).getRedoHistory().isEmpty()) {
                    thiz.getBinding().getRbEditor().redo();
                } else {
                    EditorViewModel uiModel2 = thiz.getViewModel();
                    // snapshot(false) carries the live undo stack with a fresh empty redo stack,
                    // mirroring the undo branch.
                    UndoRedoState undoRedoState2 = uiModel2.snapshot(false);
                    UndoRedoState restoredState2 = uiModel2.historyManager.redo(undoRedoState2);
                    if (restoredState2 != null) {
                        thiz.applySnapshot(restoredState2);
                    }
                }
                vf.a_2.a().a.zzy("REMOVEBG_RESULT_CLICK_REDO", new Bundle());
                return;
            }
        }
    }
}
