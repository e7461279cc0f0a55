package app.binding

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.billing.AppRepository
import app.ui.state2.UnknownErrorContent
import common.AppStorage
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.ClothItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The passport editor's image work on the app's repository (PassportExporter): its backdrops and clothes, reading and saving. */

/** The photo could not be read for the export. */
object LoadImageFailed : UnknownErrorContent(null, null, 60)

private const val ASSETS = "file:///android_asset/"

private fun assetItems(folder: String): List<ClothItem> =
    IxveLioApplication.instance.assets.list(folder).orEmpty().sorted()
        .map { ClothItem(it.substringBeforeLast('.'), "$ASSETS$folder/$it") }

/** The backdrops shipped with the app (assets/passport/backdrops), in file-name order. */
suspend fun AppRepository.getBackdrops(): List<ClothItem> = withContext(Dispatchers.IO) { assetItems("passport/backdrops") }

/** The clothes shipped with the app (assets/passport/clothes), after the "none" pick. */
suspend fun AppRepository.getClothes(): List<ClothItem> = withContext(Dispatchers.IO) { listOf(ClothItem.NONE) + assetItems("passport/clothes") }

/** [getClothes] under the name FetchPrimaryCoroutine calls (LoadResultCoroutine's items). */
suspend fun AppRepository.fetchItems(): List<ClothItem> = getClothes()

/** [getBackdrops] under the name FetchSecondaryCoroutine calls (ResultUpdateJob's backdrops). */
suspend fun AppRepository.fetchData(): List<ClothItem> = getBackdrops()

/** The image at [uri] (a file, content or android_asset uri); null when it can't be read. */
suspend fun AppRepository.loadBitmap(uri: Uri?): Bitmap? = withContext(Dispatchers.IO) {
    val text = uri?.toString() ?: return@withContext null
    val context = IxveLioApplication.instance
    runCatching {
        if (text.startsWith(ASSETS)) context.assets.open(text.removePrefix(ASSETS)).use { BitmapFactory.decodeStream(it) }
        else context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }.getOrNull()
}

/** [loadBitmap] under the name the passport editor's picture loaders call. */
suspend fun AppRepository.decodeUriBitmap(uri: Uri?): Bitmap? = loadBitmap(uri)

/** [bitmap] written into the gallery through the media store as a PNG (named after [name] when given); its uri. */
suspend fun AppRepository.saveBitmapToGallery(bitmap: Bitmap, name: String? = null): Uri? = withContext(Dispatchers.IO) {
    AppRepository.saveBitmap(IxveLioApplication.instance, bitmap, name?.let { "${it}_${System.currentTimeMillis()}.png" }, null, true).savedUri
}

/** [bitmap] written as a PNG into the work folder (not the gallery); its file uri, null when it can't be written. */
suspend fun AppRepository.saveBitmapToFile(bitmap: Bitmap): SaveImageResult? = withContext(Dispatchers.IO) {
    runCatching {
        val file = File(AppStorage.getWorkDirPath(), "passport_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        SaveImageResult(Uri.fromFile(file))
    }.getOrNull()
}
