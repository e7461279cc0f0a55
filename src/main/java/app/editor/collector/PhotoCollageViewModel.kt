/*
 * Holds the photo collage editor's state for one screen. The picked photo URIs come from saved
 * state, and the chosen template and per-cell edits live in a single PhotoCollageState flow.
 * collageCells rebuilds the cells whenever the URIs or the template change. Filter and background
 * edits update editorState and then call saveUndoState, which pushes a snapshot into
 * undoRedoWrapper. undo and redo restore those snapshots and refresh undoRedoState so the
 * toolbar's buttons follow the stack. Loaders started in init fill shapes, templates and collage
 * data concurrently.
 */
package app.editor.collector

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.billing.EditorRepository
import app.home.PremiumViewModel
import collage.CollageItemData
import app.editor.FilterState
import kotlinx.coroutines.flow.flow as BlockFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.network.model.LUTItemFactory
import ixvelio.app.remove.screen.picker.PremiumResult as ImagePickerDelegate
import app.editor.TopAppBarUiState as UndoRedoUiState
import collage.TemplatesLoading
import collage.TemplatesUiState
import ixvelio.app.remove.melvovan.data.template.Template
import tracking.EventTracker
import undoredo.UndoRedoWrapper

class PhotoCollageViewModel(
    savedStateHandle: SavedStateHandle,
    repository: AppRepository,
    billing: BillingManager,
    val context: Context,
    val apiService: ApiService,
    val navigator: EditorRepository,
    val pickerDelegate: ImagePickerDelegate
) : PremiumViewModel(repository, billing, context, apiService), ImagePickerDelegate by pickerDelegate {

    /**
     * Read through SavedStateHandle under the key "uris", so the list survives process recreation
     * and is empty until that key is set.
     */
    val uris: StateFlow<List<Uri>> = savedStateHandle.getStateFlow("uris", emptyList())
    val colorBackgroundState = MutableStateFlow(ColorState.Image)
    val editorState = MutableStateFlow(PhotoCollageState())

    /**
     * The template is mapped out and passed through distinctUntilChanged, so edits to selection,
     * borders or transforms do not rebuild the cells; only a new URI list or a different template
     * does.
     */
    val collageCells = toStateFlow(
        combine(
            uris,
            toStateFlow(editorState.asStateFlow().map { it.template }.distinctUntilChanged(), null)
        ) { uris, template -> buildCollageCells(uris, template) },
        emptyList()
    )

    val colorState = MutableStateFlow<List<ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape>>(emptyList())
    /** The layouts that fit the photos (TemplateLoader), as the layout menu shows them. */
    val lutItems = MutableStateFlow<TemplatesUiState>(TemplatesLoading)
    val templates = toStateFlow(BlockFlow { emitTemplateList() }, emptyList())
    val filterDataList = MutableStateFlow<List<LUTItem>>(emptyList())
    val undoRedoState = MutableStateFlow(UndoRedoUiState())
    private val undoRedoWrapper = UndoRedoWrapper(2)
    val saveState = MutableStateFlow<SaveState>(SaveIdleState)

    init {
        // Each loader runs in its own coroutine, so the three loads run concurrently and are all
        // cancelled with viewModelScope.
        viewModelScope.launch { GradientShapeLoader(this@PhotoCollageViewModel).load() }
        viewModelScope.launch { TemplateLoader(this@PhotoCollageViewModel).load() }
        viewModelScope.launch { loadCollageData() }
    }

    // Lists the items grouped by category with a divider after each group; the last divider is dropped.
    fun updateLutItems(items: List<LUTItem>) {
        val result = ArrayList<LUTItem>()
        val categories = items.map { it.category }
        // Example: categories A, A, B give A's items, divider A, B's items, divider B, and
        // dropping the last leaves A, A, divider A, B. With no items the list stays empty, because
        // removeLastOrNull does nothing on it.
        for (category in categories.distinct()) {
            result.addAll(items.filter { it.category == category })
            result.add(LUTItemFactory.createDividerItem(category))
        }
        result.removeLastOrNull()
        filterDataList.update { result }
    }

    fun applyFilter(filter: FilterState?) {
        // Setting a whole-collage filter wipes every item's own filter and adjustment, so no cell
        // keeps a separate look. Passing null clears the global filter as well.
        val items = editorState.value.transforms.map { it.copy(filterState = null, adjustState = null) }
        editorState.update { it.copy(filterState = filter, transforms = items) }
        saveUndoState()
    }

    fun setSaveState(state: SaveState) {
        saveState.update { state }
    }

    fun selectItem(item: CollageItemData?) {
        editorState.update { it.copy(selectedItem = item) }
    }

    fun selectTemplate(template: Template) {
        editorState.update { it.copy(template = template) }
        // History is cleared because restoreState also restores the snapshot's template, so old
        // snapshots would switch the layout back. No snapshot is pushed here, so the new template
        // starts with nothing to undo.
        undoRedoWrapper.clear()
        updateUndoRedoState()
        EventTracker.logTemplateSelected(template.title ?: "")
    }

    fun updateItem(item: CollageItem) {
        val items = editorState.value.transforms.toMutableList()
        // Works as an upsert by id: it replaces the first match or appends a new item. It records
        // no undo snapshot, so callers must call saveUndoState when the change should be undoable.
        val index = items.indexOfFirst { it.id == item.id }
        if (index != -1) {
            items[index] = item
        } else {
            items.add(item)
        }
        editorState.update { it.copy(transforms = items) }
    }

    // Applies an undo/redo snapshot; null resets to the template's default state.
    fun restoreState(state: UndoRedoState?) {
        if (state != null) {
            editorState.update {
                it.copy(
                    template = state.selectedTemplate,
                    ratio = state.selectedRatio,
                    borderWidth = state.borderWidth,
                    cornerRadius = state.cornerRadius,
                    background = state.background,
                    filterState = state.filterState,
                    adjustState = state.adjustState,
                    transforms = state.transforms
                )
            }
        } else {
            // The template and the selected item are kept, and ratio, border, corners, background,
            // filter and transforms fall back to PhotoCollageState's defaults.
            editorState.update { defaultState() }
        }
    }

    fun updateUndoRedoState() {
        // Uses positional copy: the first argument is the undo flag and the second the redo flag.
        undoRedoState.update { it.copy(undoRedoWrapper.canUndo(), undoRedoWrapper.canRedo()) }
    }

    fun getSelectedItem(): CollageItem? {
        val selection = editorState.value.selectedItem ?: return null
        // A selected cell with no stored transform yet gets a fresh CollageItem with its id. That
        // item is not added to transforms until updateItem is called.
        return editorState.value.transforms.firstOrNull { it.id == selection.id }
            ?: CollageItem(selection.id)
    }

    fun defaultState(): PhotoCollageState =
        PhotoCollageState(template = editorState.value.template, selectedItem = editorState.value.selectedItem)

    // Pushes the current state onto the undo stack unless nothing has changed.
    /** The layouts fetched again (the layout menu's retry, ClickActionListener kind 27). */
    suspend fun refreshLayouts() = TemplateLoader(this).load()

    fun saveUndoState() {
        // Without a template, toUndoRedoState has no template for the snapshot, so nothing is
        // recorded.
        if (editorState.value.template == null) {
            return
        }
        val isDefault = defaultState() == editorState.value
        // An untouched editor with an empty stack records nothing. Once history exists, a return
        // to the default state is still pushed, so it can be undone.
        if (isDefault && !undoRedoWrapper.canUndo()) {
            return
        }
        // Cut to build early: kotlin.jvm.internal.m_2.T(editorState.value) once m_2 compiles.
        val state = editorState.value.toUndoRedoState()
        // A snapshot equal to the top of the stack is skipped, which stops repeated identical
        // edits from filling history.
        if (state != undoRedoWrapper.current()) {
            undoRedoWrapper.push(state)
            updateUndoRedoState()
        }
    }

    /** Steps back to the previous snapshot (none left: the template's starting state). */
    fun undo() {
        restoreState(undoRedoWrapper.undo())
        updateUndoRedoState()
    }

    fun redo() {
        // Unlike undo, a null redo leaves the current state untouched instead of resetting it.
        undoRedoWrapper.redo()?.let(::restoreState)
        updateUndoRedoState()
    }

    fun setBackgroundColor(color: String) {
        editorState.update { it.copy(background = ColorBackground(color)) }
        // The snapshot is taken after the background changes and before the event is logged, so
        // undo returns to the previous background.
        saveUndoState()
        EventTracker.colorSelected(color).log()
    }
}
