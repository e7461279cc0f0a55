package app.binding

import android.net.Uri
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.data.PassportTemplate
import kotlinx.coroutines.CoroutineScope

/** A backdrop picked in the passport editor: its picture loaded for the preview (the given ClothBitmapLoader). */
class BackdropSelectTask(private val viewModel: PassportExporter, private val item: ClothItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ClothBitmapLoader(viewModel, item).run()
    }
}

/** Clothes picked (or none): their picture loaded for the preview and the export (the given OptionalClothThumbnailLoader). */
class ClothSelectTask(private val viewModel: PassportExporter, private val item: ClothItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OptionalClothThumbnailLoader(viewModel, item).run()
    }
}

/** The save's export (saveTemplate): the picked backdrop and up to three suggested ones, with the size sheet, into the gallery. */
class SaveImagesTask(
    private val viewModel: PassportExporter,
    private val template: PassportTemplate,
    private val uri: Uri?,
    private val state: NorviTraEditorState,
) : suspend (CoroutineScope) -> List<SaveImageResult> {
    override suspend fun invoke(scope: CoroutineScope): List<SaveImageResult> = viewModel.exportPhotos(template, uri, state, true)
}
