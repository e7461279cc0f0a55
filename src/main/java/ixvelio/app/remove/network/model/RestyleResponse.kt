package ixvelio.app.remove.network.model

import android.net.Uri
import android.util.Base64
import com.google.gson.annotations.SerializedName
import ixvelio.app.remove.IxveLioApplication
import java.io.File

/** The server's answer to a restyle (ApiService.restyleImage): the restyled copy of the upload. */
data class RestyleResponse(@SerializedName("output_image") val outputImage: OutputImage? = null) {
    /** The restyled image, a base64 PNG. */
    data class OutputImage(@SerializedName("image") val image: String? = null) {
        /** The image written to a file of the app's cache, as its Uri; null when there is none or it can't be decoded. */
        fun parse(): Uri? {
            val bytes = runCatching { Base64.decode(image.orEmpty(), Base64.DEFAULT) }.getOrNull()?.takeIf { it.isNotEmpty() } ?: return null
            val file = File(IxveLioApplication.instance.cacheDir, "restyle_${System.currentTimeMillis()}.png")
            file.writeBytes(bytes)
            return Uri.fromFile(file)
        }
    }
}
