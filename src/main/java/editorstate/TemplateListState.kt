package editorstate

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

/**
 * The main editor's template menu list: loading, loaded (its categories), failed (TemplatesRefreshing: the
 * menu shows its retry row) or empty.
 */
sealed interface TemplateListState

object TemplatesLoading : TemplateListState

data class TemplatesLoaded(val categories: List<MelvoVanHomeTemplateCategory>) : TemplateListState

object TemplatesRefreshing : TemplateListState

object TemplatesEmpty : TemplateListState
