package ixvelio.app.remove.screen.aiart

import ixvelio.app.remove.data.AnimeEffect

/**
 * The AI art screen's state: the photo (originalPath), the styles listed and the one selected (its id), the
 * result of the last style applied, and whether the user has Pro and a request is running.
 */
data class AiArtUiState(
    val originalPath: String = "",
    val styles: List<AnimeEffect> = emptyList(),
    val categories: List<Category> = emptyList(),
    val selectedCategory: Category? = null,
    val selectedStyle: String? = null,
    val result: AnimeMediaResult? = null,
    val isPremiumUser: Boolean = false,
    val isProcessing: Boolean = false,
)
