package common

import ixvelio.app.remove.IxveLioApplication
import java.io.File

/** Where the app keeps its working files. */
object AppStorage {
    /**
     * The work directory (created when missing): files the app makes while a screen works on an image.
     * Home deletes its "temp_" entries when the user leaves the app. The folder ("work" under the app's
     * files) is chosen; nothing else in the tree names it.
     */
    @JvmStatic
    fun getWorkDirPath(): String {
        val dir = File(IxveLioApplication.instance.filesDir, "work")
        dir.mkdirs()
        return dir.absolutePath
    }
}
