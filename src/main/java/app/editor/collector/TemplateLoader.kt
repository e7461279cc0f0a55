/*
 * Loads collage templates and records progress in the view model's lutItems state. It first sets
 * the loading marker, then fetches on the default dispatcher through TemplateFetchStep. Finally it
 * stores either an error or the matching templates, and on success sets the editor's template to
 * the first match.
 */
package app.editor.collector

import app.instrument.InstrumentUtils
import collage.TemplatesError as LimitedDealData
import collage.TemplatesLoaded
import collage.TemplatesLoading as AnalyticsSession
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.template.Template

class TemplateLoader(
    private val viewModel: PhotoCollageViewModel
) {

    suspend fun load() {
        viewModel.lutItems.update {
            AnalyticsSession
        }

        val result = InstrumentUtils.fetchOnDefault {
            TemplateFetchStep(viewModel).fetch()
        }

        when (result) {
            is CustomResult.Error -> {
                viewModel.lutItems.update {
                    // A null error body becomes an empty string, so the error state always carries
                    // text.
                    LimitedDealData(result.errorBody ?: "")
                }
                viewModel.handleError(result)
            }

            is CustomResult.Success -> {
                // Keep only templates with one concept per selected image
                val templates = result.data
                    .filter { template ->
                        template.concepts.size ==
                                viewModel.uris.value.size
                    }

                viewModel.lutItems.update {
                    TemplatesLoaded(templates)
                }

                // When no template matches the image count, the editor's template becomes null.
                viewModel.editorState.update { state ->
                    state.copy(template = templates.firstOrNull())
                }
            }
        }
    }
}
