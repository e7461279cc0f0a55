package app.restyle

import android.graphics.Bitmap
import app.logging.ErrorLogger
import base.ToolGroup
import base.ToolItem
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** One tool group of the server's answer to the assistant's analysis (ApiService.analyzeImage). */
class SuggestedToolGroup(val description: String?, val tools: List<SuggestedTool>?)

class SuggestedTool(val name: String?, val confidence: Float?)

/** The tool groups the server suggests for [bitmap] (the photo as a PNG upload). */
suspend fun AssistantRepository.analyze(bitmap: Bitmap): List<ToolGroup> {
    val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    val part = MultipartBody.Part.createFormData("image", "image.png", bytes.toRequestBody("image/png".toMediaType()))
    val response = apiService.analyzeImage(part)
    val body = response.body()
    if (!response.isSuccessful || body == null) throw Exception("Analysis failed: ${response.code()}")
    return body.map { group ->
        val tools = ArrayList<Any>()
        group.tools.orEmpty().forEach { tool -> if (tool.name != null) tools.add(ToolItem(tool.name, tool.confidence ?: 0f)) }
        ToolGroup(group.description.orEmpty(), tools)
    }.filter { it.tools.isNotEmpty() }
}

/**
 * The assistant's analysis of the editor's photo, as a flow of AssistEvent (loadAndApplyBitmap folds
 * each into the assistant state through AssistStateHandler): the suggested groups, none found, or failed.
 */
class ApplyBitmapEffect(
    private val repository: AssistantRepository,
    private val bitmap: Bitmap,
    private val continuation: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val groups = try {
            repository.analyze(bitmap)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            collector.emit(AssistFailure)
            return
        }
        collector.emit(if (groups.isEmpty()) AssistAnalyzed(groups) else AssistSuccess(groups))
    }
}
