package app.editor

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

/**
 * The editor's template categories as loaded (loadTemplateCategories sets it; the template strip shows it,
 * StateCallbackAdapter kind 13): not loaded yet, loading, failed, or the categories.
 */
sealed class PageState {
    object IDLE : PageState()

    object LOADING : PageState()

    object ERROR : PageState()

    data class Categories(val categories: List<MelvoVanHomeTemplateCategory>) : PageState()
}
