package uistate

/** The load state of the templates screen's categories (TemplateCategoriesViewModel.uiState3). */
enum class PremiumUiState {
    EMPTY, LOADING, LOADED, ERROR
}
