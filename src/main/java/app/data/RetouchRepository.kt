package app.data

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.auth2.ApiService
import loader.BitmapLoader
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.File

/** The layer editor's server work on a layer's picture, and the pictures it keeps per template. */
class RetouchRepository(private val api: ApiService, private val context: Context) {
    /** The picture at [uri] (file, content or web) retouched by the server (auto light). */
    suspend fun retouch(uri: Uri): Any {
        val bitmap = requireNotNull(BitmapLoader.loadBitmap(context, uri)) { "can't read $uri" }
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        return api.retouchImage(MultipartBody.Part.createFormData("image", "image.png", bytes.toRequestBody("image/png".toMediaType())))
    }

    /** The picture file at [uri] moved into the folder of template [templateId]'s pictures; its new Uri. */
    fun resolveTemplateImage(uri: Uri, templateId: String): Uri {
        val source = File(requireNotNull(uri.path))
        val target = File(File(context.filesDir, "templates/$templateId").apply { mkdirs() }, source.name)
        if (source.renameTo(target).not()) source.copyTo(target, overwrite = true)
        return Uri.fromFile(target)
    }
}
