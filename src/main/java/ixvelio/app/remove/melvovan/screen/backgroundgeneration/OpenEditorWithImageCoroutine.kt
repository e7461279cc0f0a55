/*
 * Downloads a template's original background image through the view model, then opens the layer
 * editor with a copy of the template whose originPath is the downloaded Uri. The loading state is
 * switched on before the download and reset afterward, whatever the outcome; if the Uri is null,
 * no editor opens.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.net.Uri

import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

internal class OpenEditorWithImageCoroutine(
    private val activity: BackgroundGenerationActivity,
    private val template: Template,
) {

    suspend fun run() {
        activity.viewModel.updateState(false)

        val uri: Uri? =
            activity
                .viewModel
                .downloadImage(template.background!!.image!!.originPath!!) as Uri?

        activity.viewModel.resetLoadingState()

        uri ?: return

        // The nested copies leave the passed template unchanged.
        val t =
            template
                .copy(
                    background = template.background!!.copy(
                        image = template.background!!.image!!.copy(
                            originPath = uri.toString()
                        )
                    )
                )
        activity.startActivity(
            LayerEditorActivity.newIntent(activity, t, false, false)
        )
    }
}
