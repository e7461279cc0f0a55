/*
 * Fetches shape data on the default dispatcher, then either passes an error result to the view
 * model's handler or publishes the gradient-category items as the new color state.
 */
package app.editor.collector

import app.instrument.InstrumentUtils
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

class GradientShapeLoader(
    private val viewModel: PhotoCollageViewModel
) {
    suspend fun load() {
        val result = InstrumentUtils.fetchOnDefault(
            { viewModel.fetchData() }
        )

        when (result) {
            is CustomResult.Error -> viewModel.handleError(result)

            is CustomResult.Success -> {
                // The category match is exact and case-sensitive; an empty result is still
                // published and replaces the earlier shapes.
                val gradientShapes = result.data
                    .filter { it.category == "gradient" }

                viewModel.colorState.update { gradientShapes }
            }
        }
    }
}
