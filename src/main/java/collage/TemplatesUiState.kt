package collage

import ixvelio.app.remove.melvovan.data.template.Template

/** The collage layouts' state (PhotoCollageViewModel.lutItems, shown by LayoutMenuView): loading, failed, or the templates that fit the photos. */
sealed interface TemplatesUiState

object TemplatesLoading : TemplatesUiState

data class TemplatesError(val message: String) : TemplatesUiState

data class TemplatesLoaded(val templates: List<Template>) : TemplatesUiState
