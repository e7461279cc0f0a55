package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.flow.update
import model.EditOption

// Mode 0 stores the chosen edit option; any other mode adds a custom color to the color category.
class EditBackgroundColorLambda(
    private val fragment: EditBackgroundFragment,
    private val mode: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (mode) {
            0 -> {
                val option = p1 as EditOption
                val viewModel = this.fragment.viewModel
                viewModel.uiState.update { it.copy(editOption = option) }
                viewModel.onUiModelUpdated()
                return Unit
            }

            else -> {
                val hexColor = p1 as String
                val viewModel = this.fragment.viewModel
                // The incoming value has no leading "#", so "FF0000" is stored as "#FF0000".
                val colorHex = "#$hexColor"
                val uiState = viewModel.uiState
                val categories = uiState.value.categories
                if (categories != null) {
                    // Only the first ColorCategory gets the color. With no categories or no color
                    // category, state stays unchanged and no update is published.
                    val colorCategory = categories.filterIsInstance<ColorCategory>().firstOrNull()
                    if (colorCategory != null) {
                        val index = categories.indexOf(colorCategory)
                        val colors = colorCategory.colors.toMutableList()
                        colors.add(colorHex)
                        // distinct() keeps the first copy, so re-adding an existing color leaves
                        // the list unchanged but still selects it.
                        val updatedCategory = ColorCategory(colorCategory.title, colors.distinct())
                        val updatedCategories = categories.toMutableList()
                        // The category is replaced at the same index so category order is kept.
                        updatedCategories[index] = updatedCategory
                        uiState.update {
                            it.copy(
                                categories = updatedCategories,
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
