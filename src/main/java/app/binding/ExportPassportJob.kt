package app.binding

import android.net.Uri
import app.billing.CounterManager
import ix.isAlwaysEnabled
import ixvelio.app.remove.norvitra.data.PassportTemplate

/**
 * Exports the passport photos; without full access a single image is exported
 * at the template's free export size.
 */
class ExportPassportJob(
    private val viewModel: PassportExporter,
    private val template: PassportTemplate,
    private val uri: Uri,
    private val options: PassportSelection,
) {
    suspend fun run(): List<Any?> {
        // With full access every result is returned; otherwise the list always holds exactly one
        // rendered image.
        return if (isAlwaysEnabled()) {
            viewModel.exportPhotos(template, uri, options, false)
        } else {
            // The free path renders at the template's free export size rather than its full size.
            val exportWidth = template.freeExportWidth
            val exportHeight = template.freeExportHeight
            CounterManager.editorConfig.isEnableWatermark
            listOf(
                viewModel.createSaveResult(template, uri, options, exportWidth, exportHeight, false)
            )
        }
    }
}
