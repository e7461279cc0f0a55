package app.restyle

import android.net.Uri
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RestyleResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The arguments of the assistant's restyle tool (ToolExecutorFactory makes them): the image it starts from
 * ("uri") and, when the suggestion names one, its style ("style_id").
 */
class JsonMap(private val values: Map<String, Any?>) {
    operator fun get(key: String): Any? = values[key]
}

/** Restyles the image of the tool's arguments: the restyled copy's Uri (EditorViewModel.B0). */
internal suspend fun EditorViewModel.executeWorkBlock(): Uri? {
    val args = params as JsonMap
    val uri = args["uri"] as Uri
    val file = if (uri.scheme == "file") File(uri.path!!) else File(imageTools.storageDir() + "restyle_input_${System.currentTimeMillis()}").also { copy ->
        ixvelio.app.remove.IxveLioApplication.instance.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
            ?: throw Exception("Can't read $uri")
    }
    return EditorViewModel.restyleImage(this, args["style_id"] as? String ?: "", file)
}

/** [file] sent to the server's restyle in style [styleId]. */
internal suspend fun restyleBlock(editor: EditorViewModel, file: File, styleId: String): CustomResult<RestyleResponse> {
    val part = MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("image/*".toMediaType()))
    return editor.styleApi.restyleImage(part, styleId.toRequestBody("text/plain".toMediaType()))
}
