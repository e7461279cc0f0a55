package ixvelio.app.remove.norvitra.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A passport-photo size as the templates list gives it (server, Remote Config or the bundled raw
 * list): its country, the photo's size in [unit] with its label, the print dpi, and the pixel sizes
 * of the full and the free export. Fields as its readers use them.
 */
@Parcelize
data class PassportTemplate(
    val id: String = "",
    val country: String? = null,
    val width: Float = 0f,
    val height: Float = 0f,
    val unit: String = "",
    val sizeText: String = "",
    val dpi: Int = 300,
    val exportWidth: Int = 0,
    val exportHeight: Int = 0,
    val freeExportWidth: Int = 0,
    val freeExportHeight: Int = 0,
) : Parcelable {
    companion object {
        /** The print dpi of a free save (the save options' label; value chosen). */
        const val FREE_DPI = 150
    }
}
