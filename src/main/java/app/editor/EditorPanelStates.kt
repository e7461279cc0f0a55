package app.editor

/** The editor's load finished (EditorViewModel.loadState). */
object ReadyState

/** The editor's side panel: nothing shown. */
data class PanelState(val visible: Boolean = false)

/** The service the editor runs now, if any. */
data class ServiceUiState(val service: String? = null)
