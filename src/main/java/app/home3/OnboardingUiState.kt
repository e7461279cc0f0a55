package app.home3

import services.EditorService

/**
 * Home's instruction overlay: the service it points at and where that service sits in home's
 * lists. isLayout is true while the overlay is laid out; a new state shows nothing.
 */
data class OnboardingUiState(
    val instructionTarget: EditorService? = null,
    /** True when the target is one of the free counted services (the top row). */
    val isBackdrop: Boolean = false,
    val itemCount: Int = 0,
    val isLayout: Boolean = false,
    val animationIndex: Int = 0,
)
