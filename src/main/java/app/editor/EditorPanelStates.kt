package app.editor

/** The editor's load finished (EditorViewModel.loadState). */
object ReadyState

/** The editor's side panel: nothing shown. */
data class PanelState(val visible: Boolean = false)

/** The service the editor runs now (remove_text / remove_wire keep their scans in it): the remove state. */
typealias ServiceUiState = RemoveTextWireUiState
