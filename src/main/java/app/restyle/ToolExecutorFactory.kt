package app.restyle

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.r0
import app.auth2.ApiService
import app.billing.AppRepository
import base.ToolItem
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Makes the executor of one assistant tool (ExportEffectsFlow runs the tools of a group in turn). */
class ToolExecutorFactory(private val apiService: ApiService, private val appRepository: AppRepository) {
    fun create(tool: ToolItem, uri: Uri): r0 =
        if (tool.name == "restyle") EditorViewModel(appRepository, apiService, JsonMap(mapOf("uri" to uri)))
        else ServiceToolExecutor(apiService, appRepository, tool, uri)
}

/**
 * Runs [tool] as the main editor's service of that name on the image at [uri] (the app's server,
 * api/editor/v1/services): the answered image is written to the work folder, and its Uri is the result.
 */
class ServiceToolExecutor(
    private val apiService: ApiService,
    private val appRepository: AppRepository,
    private val tool: ToolItem,
    private val uri: Uri,
) : r0(tool) {
    override suspend fun B0(): Any? = withContext(Dispatchers.IO) {
        val bitmap = util.BitmapStore.decodeBitmap(uri, Int.MAX_VALUE) ?: throw Exception("Can't read $uri")
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val part = MultipartBody.Part.createFormData("image", "image.png", bytes.toRequestBody("image/png".toMediaType()))
        val response = apiService.applyEditorService(tool.name, part)
        val body = response.body()
        if (!response.isSuccessful || body == null) throw Exception("${tool.name} failed: ${response.code()}")
        val file = File(appRepository.storageDir() + "assistant_${tool.name}_${System.currentTimeMillis()}.png")
        file.writeBytes(body.bytes())
        Uri.fromFile(file)
    }
}
