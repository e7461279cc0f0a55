package files

import android.content.Context
import java.io.File

object FileUtils {
    /** Deletes [file], a folder with everything in it; true when nothing is left. */
    @JvmStatic
    fun deleteFile(file: File): Boolean = file.deleteRecursively()

    /** A new, empty file in the app's cache (a copy of a picked video). */
    @JvmStatic
    fun createCacheFile(context: Context): File = File.createTempFile("video_", ".mp4", context.cacheDir)
}
