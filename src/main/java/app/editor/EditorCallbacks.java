/*
 * Bridges editor view listener events to the activity's EditorViewModel; a sticker click applies a
 * "stickers" result built from the current editor state.
 */
package app.editor;

import ixvelio.app.remove.screen.editor.MainEditorActivity;
import ixvelio.app.remove.screen.editor.assistant.view.AssistantListener;
import ixvelio.app.remove.screen.editor.customview.CanvasListener;
import ixvelio.app.remove.screen.editor.customview.StickerSelectionListener;
import ixvelio.app.remove.screen.editor.customview.ViewIdsState;

public final class EditorCallbacks implements StickerSelectionListener, CanvasListener, AssistantListener {
    public final MainEditorActivity activity;

    public EditorCallbacks(MainEditorActivity activity) {
        this.activity = activity;
    }

    public void onStickerItemClicked(ViewIdsState sticker) {
        MainEditorActivity activity = this.activity;
        EditorViewModel viewModel = activity.getViewModel();
        viewModel.getClass();

        kotlinx.coroutines.flow.MutableStateFlow stateFlow = viewModel.getEditorState();
        // The editing uri and adjust state are read from the editor state flow at click time, null
        // fills the third slot, and the clicked sticker goes last.
        viewModel.applyResult(
                ((EditorUiState) stateFlow.getValue()).getEditingUri(),
                "stickers",
                null,
                ((EditorUiState) stateFlow.getValue()).getAdjustState(),
                sticker
        );
    }
}
