package app.binding

import android.net.Uri
import ixvelio.app.remove.norvitra.data.ClothItem
import kotlinx.coroutines.CoroutineScope

/** A backdrop picked in the passport editor: its picture loaded for the preview (PassportExporter.cachedPhoto). */
class BackdropSelectTask(private val viewModel: PassportExporter, private val item: ClothItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._cachedPhoto.value = item.uri?.let { viewModel.repository.loadBitmap(Uri.parse(it)) }
    }
}

/** Clothes picked (or none): their picture loaded for the preview and the export (PassportExporter.cachedCloth). */
class ClothSelectTask(private val viewModel: PassportExporter, private val item: ClothItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._cachedCloth.value = item.uri?.let { viewModel.repository.loadBitmap(Uri.parse(it)) }
    }
}
