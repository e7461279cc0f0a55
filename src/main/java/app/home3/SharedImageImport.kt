package app.home3

import android.content.Context
import android.net.Uri
import common.AppStorage
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * IntentUriHandlerJob's IO step (the tree names it only through an R8 lambda): the shared image is copied
 * into the app's work folder, as a "temp_" file that home deletes on exit, so the editor reads the app's
 * own copy rather than the other app's grant. Gives the copy's file Uri, or null when it can't be read.
 */
class SharedImageImport(
    private val context: Context,
    private val uri: Uri,
) : suspend (CoroutineScope) -> Uri? {
    override suspend fun invoke(scope: CoroutineScope): Uri? =
        try {
            val target = File(AppStorage.getWorkDirPath(), "temp_shared_" + System.currentTimeMillis())
            val input = context.contentResolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            Uri.fromFile(target)
        } catch (e: Exception) {
            kx.c_2.a.f(e)
            null
        }
}
