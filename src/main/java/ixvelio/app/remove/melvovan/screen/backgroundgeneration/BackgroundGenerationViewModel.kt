package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import app.billing.AppRepository
import app.home.PremiumViewModel
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.ConceptImage
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL
import kotlin.math.max
import kotlin.math.min

/**
 * Background generation's view model (Koin definition 20: AppRepository, BillingManager, context,
 * ApiService). Written from its callers: the server's backgrounds become templates ([allTemplates]); the
 * first [shownCount] of them, each drawn with the cut-out photo at [aspectRatio] ([drawPhotoLocally]), are the
 * one category the screen lists ([categories]); "generate more" shows the next ones.
 */
class BackgroundGenerationViewModel(
    repository: AppRepository,
    billingManager: app.billing.BillingManager,
    context: Context,
    private val apiService: app.auth2.ApiService,
) : PremiumViewModel(repository, billingManager, context, apiService) {

    /** The canvas the backgrounds are drawn at (the resize sheet changes it). */
    var aspectRatio: AspectRatio = AspectRatio()

    /** The cut-out photo drawn on each background. */
    var photoUri: Uri? = null

    val allTemplates = MutableStateFlow<List<Template>>(emptyList())

    val categories = MutableStateFlow<List<MelvoVanHomeTemplateCategory>>(emptyList())

    var shownCount = PAGE_SIZE

    /** The templates listed now (the first category's). */
    fun currentTemplates(): List<Template>? = categories.value.firstOrNull()?.items

    /** Loads the server's backgrounds again, then draws the photo on the listed ones. */
    suspend fun refresh() {
        val result = withContext(Dispatchers.IO) { runCatching { apiService.getMagicCutBackgrounds() }.getOrNull() }
        if (result !is CustomResult.Success) return
        allTemplates.value = result.data.mapIndexed { index, shape ->
            val image = ConceptImage(url = shape.url, originPath = shape.url)
            Template(id = shape.id ?: "background_$index", title = shape.name ?: shape.category, background = Concept(image = image))
        }
        drawPhotoLocally()
    }

    /** Shows [PAGE_SIZE] more backgrounds. */
    suspend fun generateMore() {
        shownCount += PAGE_SIZE
        drawPhotoLocally()
    }

    /** Draws the photo on each listed background at [aspectRatio]; the list is given again as each one is made. */
    suspend fun drawPhotoLocally() {
        val ratio = aspectRatio
        var shown = allTemplates.value.take(shownCount).map { it.copy(aspectRatio = ratio, background = it.background?.copy(image = it.background.image?.copy(path = null))) }
        categories.value = listOf(MelvoVanHomeTemplateCategory(id = CATEGORY_ID, items = shown))
        shown.forEachIndexed { index, template ->
            val path = withContext(Dispatchers.IO) { runCatching { draw(template, ratio) }.getOrNull() } ?: return@forEachIndexed
            val background = template.background ?: return@forEachIndexed
            shown = shown.toMutableList().also { it[index] = template.copy(background = background.copy(image = background.image?.copy(path = path))) }
            categories.value = listOf(MelvoVanHomeTemplateCategory(id = CATEGORY_ID, items = shown))
        }
    }

    /** The background filling the canvas, the photo fitted in its middle half; the PNG's path. */
    private fun draw(template: Template, ratio: AspectRatio): String? {
        val source = template.background?.image?.originPath ?: return null
        val background = (if (source.startsWith("http")) URL(source).openStream() else File(source).inputStream()).use { BitmapFactory.decodeStream(it) } ?: return null
        val result = Bitmap.createBitmap(ratio.width, ratio.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(background, fitMatrix(background, ratio.width.toFloat(), ratio.height.toFloat(), max(ratio.width.toFloat() / background.width, ratio.height.toFloat() / background.height)), null)
        photoUri?.path?.let { BitmapFactory.decodeFile(it) }?.let { photo ->
            canvas.drawBitmap(photo, fitMatrix(photo, ratio.width.toFloat(), ratio.height.toFloat(), min(ratio.width / 2f / photo.width, ratio.height / 2f / photo.height)), null)
        }
        val file = File(bitmapHandler.storageDir(), "generated_${template.id}_${ratio.width}x${ratio.height}.png")
        file.outputStream().use { result.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    private fun fitMatrix(bitmap: Bitmap, width: Float, height: Float, scale: Float) = Matrix().apply {
        postScale(scale, scale)
        postTranslate((width - bitmap.width * scale) / 2f, (height - bitmap.height * scale) / 2f)
    }

    /** Saves the image at [path] (a URL or a file) in the work folder; null when it can't be read. */
    suspend fun downloadImage(path: String): Uri? = withContext(Dispatchers.IO) {
        runCatching {
            val file = File(bitmapHandler.storageDir(), "background_${path.hashCode()}.jpg")
            val source = if (path.startsWith("http")) URL(path).openStream() else File(path).inputStream()
            file.outputStream().use { out -> source.use { it.copyTo(out) } }
            Uri.fromFile(file)
        }.getOrNull()
    }

    companion object {
        const val PAGE_SIZE = 4
        const val CATEGORY_ID = "background_generation"
    }
}
