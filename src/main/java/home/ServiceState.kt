package home

import servicesheet.ServiceSheetUiState
import services.EditorService

/** Home's service sheet: whether it is shown, and the counted services it lists (top three, then the rest). */
data class ServiceState(
    val isVisible: Boolean = false,
    override val topServices: List<EditorService> = emptyList(),
    override val moreServices: List<EditorService> = emptyList(),
) : ServiceSheetUiState
