package ixvelio.app.remove.screen.removebg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.ApiService
import app.ui.state2.ErrorType
import app.ui.state2.ProgressLoadingState
import common.AppStorage
import editor.MainEditorUiModel
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The remove-background flow's shared state, held by RemoveBackgroundActivity and read by its steps
 * (the main editor draws it, the crop step hands its cropped photo and mask back through
 * processImage): the photo being edited with the mask the server cut out of it.
 */
class RemoveBgViewModel(
    private val apiService: ApiService,
    private val context: Context,
) : ViewModel() {
    /** The photo and its mask being edited; null until the first removal ends. */
    val primaryState = MutableStateFlow<RemovedImageData?>(null)

    /** A removal's failure, shown as the network error dialog. */
    val dialogErrorState = MutableSharedFlow<ErrorType>()

    /** The server's refusal of a removal (an answer that is no mask), shown as the error dialog. */
    val errorState = MutableSharedFlow<ErrorType>()

    /** A step asked for before there is a cut-out to take it on (the editor's toast). */
    val toastState = MutableSharedFlow<Unit>()

    /** Done tapped with the daily limit reached (the editor opens the premium plans). */
    val secondaryState = MutableSharedFlow<Unit>()

    /** The progress shown while the photo is at the server; null when nothing is queued. */
    val queueState = MutableStateFlow<ProgressLoadingState?>(null)

    /** The editor's look: the brush chosen (updateUi shows it). */
    val uiModelFlow = MutableStateFlow(MainEditorUiModel())

    private var sourceUri: Uri? = null

    /** Sends the photo to the server, which answers with the mask of its subject. */
    fun removeBackground(uri: Uri) {
        sourceUri = uri
        viewModelScope.launch {
            queueState.value = ProgressLoadingState(R.string.removebg_removing)
            val result = withContext(Dispatchers.IO) { runCatching { requestMask(uri) } }
            queueState.value = null
            result.fold(
                { (imageUrl, maskUrl) -> processImage(imageUrl, "", maskUrl, "", null, force = false) },
                { if (it is IOException) dialogErrorState.emit(ErrorType.NO_INTERNET) else errorState.emit(ErrorType.SERVER_OUTAGE) },
            )
        }
    }

    /** Runs the last removal again (the error dialog's retry). */
    fun retry() {
        sourceUri?.let(::removeBackground)
    }

    private suspend fun requestMask(uri: Uri): Pair<String, String> {
        val (image, mask) = apiService.photoAndMaskFiles(context, uri, "removebg_")
        return image.toString() to mask.toString()
    }

    /**
     * Makes [imageUrl] with its mask [maskUrl] the photo being edited. Unless [force], the photo and
     * mask already being edited change nothing.
     */
    fun processImage(imageUrl: String, imageLabel: String, maskUrl: String, maskLabel: String, categoryId: String?, force: Boolean) {
        val current = primaryState.value
        if (!force && current != null && current.originUri.toString() == imageUrl && current.maskUri.toString() == maskUrl) return
        val origin = Uri.parse(imageUrl)
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(origin.path, options)
        val bounds = Rect(0, 0, options.outWidth, options.outHeight)
        primaryState.value = RemovedImageData(origin, Uri.parse(maskUrl), origin, origin, Uri.EMPTY, imageLabel, bounds, bounds)
    }

    /** The photo being edited cut out by its mask (clear where the background was), or null before a removal. */
    suspend fun cutOut(): Bitmap? {
        val data = primaryState.value ?: return null
        return withContext(Dispatchers.IO) {
            val image = BitmapFactory.decodeFile(data.originUri.path)
            val mask = BitmapFactory.decodeFile(data.maskUri.path)
            Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888).apply {
                Canvas(this).run {
                    drawBitmap(image, 0f, 0f, null)
                    drawBitmap(mask, null, Rect(0, 0, image.width, image.height), Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) })
                }
            }
        }
    }

    /** Keeps [mask] (refined by the brush) as the mask of the photo being edited. */
    fun updateMask(mask: Bitmap) {
        val data = primaryState.value ?: return
        viewModelScope.launch {
            val file = withContext(Dispatchers.IO) {
                File(AppStorage.getWorkDirPath(), "removebg_${System.currentTimeMillis()}_mask.png").apply {
                    outputStream().use { mask.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
            }
            processImage(data.originUri.toString(), data.label, Uri.fromFile(file).toString(), "", null, force = true)
        }
    }

    /**
     * The mask being edited with [mask] laid over it at its size (the subject is where either holds it);
     * [mask] alone before a removal, the mask being edited alone when [mask] is null.
     */
    fun mergeMask(mask: Bitmap?): Bitmap? {
        val current = primaryState.value?.let { BitmapFactory.decodeFile(it.maskUri.path) } ?: return mask
        if (mask == null) return current
        return Bitmap.createBitmap(current.width, current.height, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).run {
                drawBitmap(current, 0f, 0f, null)
                drawBitmap(mask, null, Rect(0, 0, width, height), null)
            }
        }
    }

    /** The cut-out written as a PNG in the work folder, or null before a removal. */
    suspend fun cutOutFile(): File? {
        val cutOut = cutOut() ?: return null
        return withContext(Dispatchers.IO) {
            File(AppStorage.getWorkDirPath(), "removebg_object_${System.currentTimeMillis()}.png").apply {
                outputStream().use { cutOut.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
    }
}

/** The server's mask of the subject of the photo whose file is [bytes] (remove background, the passport's and profile photo's cut-outs). */
internal suspend fun ApiService.subjectMask(bytes: ByteArray): ByteArray {
    val part = MultipartBody.Part.createFormData("image_file", "image", bytes.toRequestBody("image/*".toMediaType()))
    val response = removeBackground(part)
    val body = response.body()
    if (!response.isSuccessful || body == null) throw IllegalStateException("remove background: HTTP ${response.code()}")
    return body.bytes()
}

/**
 * The photo at [uri] and the server's mask of its subject, written to the work folder under [prefix] and the time:
 * the two files' uris (remove background's removal, the cut-out home's photo).
 */
internal suspend fun ApiService.photoAndMaskFiles(context: Context, uri: Uri, prefix: String): Pair<Uri, Uri> {
    val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    val mask = subjectMask(bytes)
    val name = prefix + System.currentTimeMillis()
    val imageFile = File(AppStorage.getWorkDirPath(), "$name.img").apply { writeBytes(bytes) }
    val maskFile = File(AppStorage.getWorkDirPath(), "${name}_mask.png").apply { writeBytes(mask) }
    return Uri.fromFile(imageFile) to Uri.fromFile(maskFile)
}

/** [image] with the alpha of [mask] (scaled to it): clear where the background was. */
internal fun Bitmap.maskedBy(mask: Bitmap): Bitmap {
    val (w, h) = width to height
    val pixels = IntArray(w * h).also { getPixels(it, 0, w, 0, 0, w, h) }
    val alphas = IntArray(w * h).also { Bitmap.createScaledBitmap(mask, w, h, false).getPixels(it, 0, w, 0, 0, w, h) }
    for (i in pixels.indices) pixels[i] = (alphas[i] and 0xFF000000.toInt()) or (pixels[i] and 0xFFFFFF)
    return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
}
