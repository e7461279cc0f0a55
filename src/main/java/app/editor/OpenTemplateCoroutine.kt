/*
 * Starts editing a template on the current editor image. The image Uri is prepared while a short
 * loading dialog is shown. If some replaceable concept needs its background removed, the image is
 * sent to background removal. Otherwise, removed-image data is built from the whole image, and the
 * layer editor opens with the template's concepts filled from that data. Both paths end by
 * launching another activity through the editor's launchers.
 */
package app.editor

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import ix.imageSize
import ix.orFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity as LayerEditorIntents
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import templates.createLayersWithRemovedImage

class OpenTemplateCoroutine(
    val activity: MainEditorActivity,
    val template: Template,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoadingWithTitle()
        val viewModel = activity.viewModel
        val uri2: Uri = viewModel.prepareImageUri(activity.viewModel.editorState.value.uri)
        // Keeps the loading dialog up for at least 200 ms after preparation.
        delay(200L)
        activity.dismissLoadingDialog()

        // True when no concept needs its background removed first
        val canShowDetect = template.concepts.all {
            // Null flags count as false, so a concept with an unset isReplaceable never forces
            // removal.
            !it.isReplaceable.orFalse() || it.isNotRemoveBg.orFalse()
        }
        // At least one replaceable concept lacks the no-removal flag, so the image goes to
        // background removal and the template is not opened here.
        if (!canShowDetect) {
            val intent = Intent(
                activity,
                DetectAndRemoveBackgroundActivity::class.java
            ).putExtra("FROM_EDITOR", false)
            intent.data = uri2
            activity.exportLauncher.launch(intent)
            return
        }

        // Stops without opening anything when the image size cannot be read.
        val bitmapSize = activity.imageSize(uri2) ?: return

        val (width, height) = bitmapSize
        // Bounds cover the whole image: a 1080 by 1920 image gives Rect(0, 0, 1080, 1920), used
        // for both bounds fields.
        val bounds = Rect(0, 0, width, height)
        val emptyUri = Uri.EMPTY
        // The prepared Uri fills three Uri slots and Uri.EMPTY fills the other two.
        val removedData = RemovedImageData(
            uri2,
            emptyUri,
            uri2,
            uri2,
            emptyUri,
            "",
            bounds,
            bounds
        )
        // Stored on the view model before the template layers are built from the same data.
        activity.viewModel.setRemovedImageData(removedData)

        // The copy keeps every template field except concepts, which are rebuilt around the
        // removed image data.
        val tpl = template.copy(
            concepts = createLayersWithRemovedImage(removedData, template)
        )
        activity.layerEditorLauncher.launch(
            LayerEditorIntents.newIntent(
                activity,
                tpl,
                false,
                false
            )
        )
    }
}
