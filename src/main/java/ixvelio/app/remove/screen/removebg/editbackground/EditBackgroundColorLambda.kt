package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.flow.update

// Mode 0 stores the chosen edit option; any other mode adds a custom color to the color category.
class EditBackgroundColorLambda(
    private val fragment: EditBackgroundFragment,
    private val mode: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (mode) {
            // Cut to build early, until model.EditOption (a class the tree lacks) and the state's editOption are written:
            // 0 -> {
            //     val option = p1 as EditOption
            //     val viewModel = this.fragment.viewModel
            //     viewModel.uiState.update { it.copy(editOption = option) }
            //     viewModel.onUiModelUpdated()
            //     return Unit
            // }
            0 -> throw IllegalStateException("model.EditOption is not in the build")

            else -> {
                val hexColor = p1 as String
                val viewModel = this.fragment.viewModel
                // The incoming value has no leading "#", so "FF0000" is stored as "#FF0000".
                val colorHex = "#$hexColor"
                val uiState = viewModel.uiState
                val categories = uiState.value.backgroundTypes
                if (categories != null) {
                    // Only the first ColorCategory gets the color. With no categories or no color
                    // category, state stays unchanged and no update is published.
                    val colorCategory = categories.filterIsInstance<BackgroundType.Color>().firstOrNull()
                    if (colorCategory != null) {
                        val index = categories.indexOf(colorCategory)
                        val colors = colorCategory.colors.toMutableList()
                        colors.add(colorHex)
                        // distinct() keeps the first copy, so re-adding an existing color leaves
                        // the list unchanged but still selects it.
                        val updatedCategory = BackgroundType.Color(colors.distinct())
                        val updatedCategories = categories.toMutableList()
                        // The category is replaced at the same index so category order is kept.
                        updatedCategories[index] = updatedCategory
                        uiState.update {
                            it.copy(
                                backgroundTypes = updatedCategories,
                                selectedBackground = Pair(updatedCategory, colorHex)
                            )
                        }
                        viewModel.onUiModelUpdated()
                    }
                }
                return Unit
            }
        }
    }
}
