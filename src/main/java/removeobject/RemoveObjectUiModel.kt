/*
 * Immutable state published through RemoveObjectViewModel.uiModelFlow; the defaults mean nothing
 * detected, selected or removed and not pro, and the view model replaces it by copy.
 */
package removeobject

data class RemoveObjectUiModel(
    val detectedObjects: List<Any>? = null,
    val suggestedObjectIds: List<String> = emptyList(),
    val shouldShowSuggestionMessage: Boolean = false,
    val shouldShowVelvaVelSettingTooltip: Boolean = false,
    val textMask: String? = null,
    val wireMask: String? = null,
    val isTextRemoved: Boolean = false,
    val isWireRemoved: Boolean = false,
    val isProUser: Boolean = false,
    val isVelvaVelEnabled: Boolean = false,
    val selectedObjectIds: Set<String> = emptySet(),
)
