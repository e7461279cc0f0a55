package app.premium

/** The premium screen's loading and error events (its view model's uiState). */
sealed interface LoadingState {
    object ShowLoading : LoadingState

    object HideLoading : LoadingState

    /** The plans could not be had: none configured, or the store gave no products. */
    object APIError : LoadingState

    /** The store refused to start a purchase. */
    object PurchaseFailed : LoadingState
}
