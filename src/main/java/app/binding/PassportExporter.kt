/*
 * Extends PremiumViewModel to load the backdrop and cloth lists into state flows when constructed,
 * and to export finished passport photos. Each export draws a backdrop scaled around the canvas
 * center, then the user's photo with its transform, then an optional cloth item, and saves the
 * result. exportPhotos repeats this for the chosen backdrop and up to three listed ones, then
 * builds a 2x2 grid or an A4 sheet from the first saved image. A cached cloth bitmap, when set,
 * replaces the picture of any cloth item drawn.
 */
package app.binding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.geometry.fitSize
import app.home.PremiumViewModel
import ix.ImageLayerDrawer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo

class PassportExporter(
    val repository: AppRepository,
    billingManager: BillingManager,
    context: Context,
    apiService: ApiService
) : PremiumViewModel(repository, billingManager, context, apiService) {

    /**
     * Empty until the init coroutine finishes, so an export started earlier uses only the backdrop
     * in the editor state.
     */
    private val _backdropItems = MutableStateFlow<List<ClothItem>>(emptyList())

    val backdropItems = _backdropItems.asStateFlow()

    private val _clothItems = MutableStateFlow<List<ClothItem>>(emptyList())

    val clothItems = _clothItems.asStateFlow()

    internal val _cachedPhoto = MutableStateFlow<Bitmap?>(null)

    val cachedPhoto = _cachedPhoto.asStateFlow()

    /**
     * When non-null, drawCloth uses this bitmap instead of loading the cloth item's own picture.
     */
    internal val _cachedCloth = MutableStateFlow<Bitmap?>(null)

    val cachedCloth = _cachedCloth.asStateFlow()

    /** The backdrop's and the clothes' pictures under the names ClothBitmapLoader and OptionalClothThumbnailLoader set. */
    internal val previewBitmapFlow get() = _cachedPhoto
    internal val cachedBitmapFlow get() = _cachedCloth

    /** The backdrop and clothes lists under the names ResultUpdateJob and LoadResultCoroutine update them by. */
    internal val backdropFlow get() = _backdropItems
    internal val items get() = _clothItems

    /** The passport editor's view model parts under the names PurchaseFlowCoroutine and RefreshPassportJob use. */
    internal val billingManager get() = subscriptionRepository
    internal fun setLoading(isGlobal: Boolean) = updateState(isGlobal)
    internal fun finishLoading() = resetLoadingState()
    internal suspend fun fetchResults(template: PassportTemplate, uri: Uri?, state: NorviTraEditorState, addSize: Boolean) =
        exportPhotos(template, uri, state, addSize)

    /** The last non-empty export (RefreshPassportJob stores it). */
    internal val drawScaledCloth = MutableStateFlow<List<SaveImageResult>>(emptyList())

    private val _result = MutableStateFlow<Bitmap?>(null)

    val exportedPhoto = _result.asStateFlow()

    private val ongoingKeys = mutableSetOf<String>()

    /** The editor states saved so far (saveTemplate adds each before exporting). */
    val savedSelections = mutableListOf<NorviTraEditorState>()

    private var loadResultJob: Job? = null
    /** The loads of the last picked backdrop and clothes (EditorPickHandler cancels the one before). */
    var backdropJob: Job? = null
    var clothJob: Job? = null
    private var updateResultJob: Job? = null

    /**
     * Two separate coroutines, so each list fills on its own and neither waits for the other.
     */
    init {
        viewModelScope.launch {
            _backdropItems.value = repository.getBackdrops()
        }
        viewModelScope.launch {
            _clothItems.value = repository.getClothes()
        }
    }

    /**
     * Exports the photo with the selected backdrop and up to three suggested backdrops,
     * then adds either a 2x2 grid or an A4 size sheet made from the first export.
     */
    suspend fun exportPhotos(
        template: PassportTemplate,
        uri: Uri?,
        state: NorviTraEditorState,
        addSize: Boolean,
    ): List<SaveImageResult> {
        // The photo is loaded here only as a check; on failure, loading is reset, an error is
        // posted and nothing is saved.
        if (repository.loadBitmap(uri) == null) {
            resetLoadingState()
            postError(LoadImageFailed)
            return emptyList()
        }
        // With state.backdrop B and listed backdrops [A, B, C, D], the list is [B, A, B, C] before
        // distinct and [B, A, C] after, giving three exports; distinct relies on ClothItem's
        // equality.
        val backdrops = buildList {
            state.backdrop?.let { add(it) }
            addAll(backdropItems.value.take(3))
        }.distinct()
        // The chosen backdrop, when set, comes first, so results[0] is the user's own pick.
        val results = backdrops.map { backdrop ->
            createSaveResult(
                template,
                uri,
                state.copy(backdrop = backdrop),
                template.exportWidth,
                template.exportHeight,
                addSize,
            )
        }.toMutableList()
        // Only the first result is used as the sheet source; if that save returned null, no grid
        // or A4 sheet is added even when later saves succeeded.
        val savedUri = results.firstOrNull()?.savedUri
        if (savedUri != null) {
            // addSize keeps both steps in one mode: gallery saves with a bordered grid, or file
            // saves with an A4 sheet.
            if (addSize) {
                results.add(saveBorderedPhoto(savedUri))
            } else {
                results.add(saveSizeSheet(savedUri, template))
            }
        }
        // Failed saves are dropped, so the list holds between zero and one more than the number of
        // backdrops.
        return results.filterNotNull()
    }

    private suspend fun drawCloth(
        canvas: Canvas,
        item: ClothItem,
        transformInfo: NorviTraLayerTransformInfo,
    ) {
        val cached = _cachedCloth.value
        if (cached != null) {
            ImageLayerDrawer.draw(cached, canvas, transformInfo)
            return
        }
        // If the bitmap cannot be loaded, the cloth is skipped with no error posted.
        val bitmap = repository.loadBitmap(Uri.parse(item.uri ?: "")) ?: return
        ImageLayerDrawer.draw(bitmap, canvas, transformInfo)
    }

    /**
     * Draws the backdrop, not a cloth, despite the name.
     */
    private suspend fun drawScaledCloth(
        item: ClothItem,
        canvas: Canvas,
    ) {
        val matrixCloth = Matrix()
        val bitmap = repository.loadBitmap(Uri.parse(item.uri ?: "")) ?: return

        // center the bitmap, then scale it to fit the canvas
        val sx = canvas.width / 2f
        val sy = canvas.height / 2f
        // For a 600x800 canvas and a 300x300 bitmap, the translation is (150, 250), which puts the
        // bitmap's center on the canvas center.
        matrixCloth.postTranslate(
            sx - bitmap.width / 2f,
            sy - bitmap.height / 2f
        )
        // Aspect ratio as width over height, which fitSize uses together with the canvas size.
        val baseScale =
            bitmap.width.toFloat() / bitmap.height
        val fitSize =
            fitSize(baseScale, canvas.width, canvas.height)
        val scale = fitSize.width.toFloat() / bitmap.width
        // The scale comes after the translation and pivots on the canvas center, so the bitmap
        // grows or shrinks uniformly without leaving the center.
        matrixCloth.postScale(scale, scale, sx, sy)
        canvas.drawBitmap(bitmap, matrixCloth, null)
    }

    private suspend fun drawPhoto(
        uri: Uri?,
        canvas: Canvas,
        transformInfo: NorviTraLayerTransformInfo,
    ) {
        // drawPhoto loads the photo again for each export, on top of the check in exportPhotos.
        val bitmap = repository.loadBitmap(uri)
        if (bitmap == null) {
            resetLoadingState()
            postError(LoadImageFailed)
            return
        }
        ImageLayerDrawer.draw(bitmap, canvas, transformInfo)
    }

    internal suspend fun createSaveResult(
        template: PassportTemplate,
        uri: Uri?,
        state: NorviTraEditorState,
        width: Int,
        height: Int,
        addSize: Boolean,
    ): SaveImageResult? {
        // The canvas starts transparent; the backdrop, photo and cloth are drawn in that order, so
        // each later layer covers the earlier ones.
        val bitmapBackdrop = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmapBackdrop)
        state.backdrop?.let { drawScaledCloth(it, canvas) }
        drawPhoto(uri, canvas, state.profileTransformInfo)
        state.cloth?.let { drawCloth(canvas, it, state.clothTransformInfo) }

        // A template with width 35, height 45 and unit mm gives the gallery name "35_45_mm".
        val name = template.run {
            "${this.width}_${this.height}_${this.unit}"
        }
        var result: SaveImageResult? = null
        // Gallery saves wrap the returned uri as both fields of SaveImageResult; file saves return
        // the repository's result as it is.
        if (addSize) {
            repository.saveBitmapToGallery(bitmapBackdrop, name)?.let { savedUri ->
                result = SaveImageResult(
                    savedUri,
                    savedUri,
                )
            }
        } else {
            result = repository.saveBitmapToFile(bitmapBackdrop)
        }
        return result
    }

    private suspend fun saveBorderedPhoto(
        uri: Uri
    ): SaveImageResult? {
        val margin: Float = 8f
        val src = repository.loadBitmap(uri) ?: return null

        // A 600x800 source gives a 1208x1608 sheet: two copies each way plus one 8-pixel gap, with
        // no outer border because the grid starts at 0, 0.
        val dst = Bitmap.createBitmap(
            src.width * 2 + margin.toInt(),
            src.height * 2 + margin.toInt(),
            Bitmap.Config.ARGB_8888,
        )

        val dstCanvas = Canvas(dst)
        // The white fill shows through the gaps between copies.
        dstCanvas.drawColor(Color.WHITE)

        dstCanvas.drawBitmapGrid(
            bitmap = src,
            left = 0f,
            top = 0f,
            margin = margin,
        )

        return repository.saveBitmapToGallery(dst)?.let {
            SaveImageResult(
                it,
                it
            )
        }
    }

    private suspend fun saveSizeSheet(
        uri: Uri,
        template: PassportTemplate
    ): SaveImageResult? {
        // A4 page, in inches
        val dst = Bitmap.createBitmap(
            (template.dpi * 8.267716f).toInt(),
            (template.dpi * 11.692913686196635).toInt(),
            Bitmap.Config.ARGB_8888,
        )

        val dstCanvas = Canvas(dst)
        dstCanvas.drawColor(Color.WHITE)
        val paint = Paint().apply {
            this.color = Color.BLACK
            // Sizes are scaled from a 300 dpi base: at 300 dpi the text is 38 px, the margin 60
            // px, the grid starts at (125, 200) and the gaps are 20 px; at 600 dpi each doubles.
            textSize = template.dpi * 38f / 300f
        }
        val margin = template.dpi * 60f / 300f
        // drawText's y is the baseline, so the text sits above the margin line.
        dstCanvas.drawText(
            "Photo size: ${template.sizeText}",
            margin,
            margin,
            paint
        )
        val left = template.dpi * 125f / 300f
        val top = template.dpi * 200f / 300f
        val borderSize = template.dpi * 20f / 300f

        // The source is drawn at its own pixel size without dpi scaling, so how much of the page
        // the grid covers depends on the export size.
        val src = repository.loadBitmap(uri) ?: return null

        dstCanvas.drawBitmapGrid(
            bitmap = src,
            left = left,
            top = top,
            margin = borderSize,
        )

        // Unlike the bordered grid, the sheet goes to a file, not the gallery.
        return repository.saveBitmapToFile(dst)
    }

    /**
     * Draws [bitmap] four times in a 2x2 grid starting at [left], [top],
     * with [margin] between the copies.
     */
    private fun Canvas.drawBitmapGrid(
        bitmap: Bitmap,
        left: Float,
        top: Float,
        margin: Float,
    ) {
        // For a 600x800 bitmap with margin 8 from (0, 0), the copies sit at (0, 0), (608, 0), (0,
        // 808) and (608, 808).
        drawBitmap(bitmap, left, top, null)
        drawBitmap(
            bitmap,
            left + bitmap.width + margin,
            top,
            null
        )
        drawBitmap(
            bitmap,
            left,
            top + bitmap.height + margin,
            null
        )
        drawBitmap(
            bitmap,
            left + bitmap.width + margin,
            top + bitmap.height + margin,
            null
        )
    }
}
