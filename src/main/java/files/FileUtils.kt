package files

import java.io.File

object FileUtils {
    /** Deletes [file], a folder with everything in it; true when nothing is left. */
    @JvmStatic
    fun deleteFile(file: File): Boolean = file.deleteRecursively()
}
