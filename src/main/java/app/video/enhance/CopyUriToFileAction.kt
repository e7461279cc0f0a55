/*
 * Copies the content behind a Uri into a new cache file through the context's content resolver,
 * returning the file, or null if any step throws; the loading state is reset in finally either
 * way.
 */
package app.video.enhance

import android.net.Uri

import files.FileUtils
import app.home.PremiumViewModel

import java.io.File
import java.io.FileOutputStream

class CopyUriToFileAction(private val viewModel: PremiumViewModel, private val uri: Uri) {

    fun run(): File? {
        viewModel.updateState(false)

        return try {
            val input = viewModel.context
            val uri2 = uri
            val file = FileUtils.createCacheFile(input)
            val stream = input.contentResolver.openInputStream(uri2)

            // A null stream skips the copy, and the fresh cache file is still returned.
            if (stream != null) stream.use {
                val fileOut = FileOutputStream(file)
                fileOut.use {
                    stream.copyTo(fileOut)
                    it.flush()
                    it.close()
                }
                stream.close()
            }

            file
        } catch (e: Exception) {
            null
        } finally {
            viewModel.resetLoadingState()
        }
    }
}
