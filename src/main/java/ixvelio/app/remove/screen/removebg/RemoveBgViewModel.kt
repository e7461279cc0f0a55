package ixvelio.app.remove.screen.removebg

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.ApiService
import app.ui.state2.ErrorType
import common.AppStorage
import ix.getIntPref
import ix.putIntPref
import ixvelio.app.remove.IxveLioApplication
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

    /** True while the photo is at the server. */
    val loading = MutableStateFlow(false)

    private var sourceUri: Uri? = null

    /** The cut-out saved to the gallery last (its media-store uri), until the host shows it. */
    val savedState = MutableStateFlow<Uri?>(null)

    /** Sends the photo to the server, which answers with the mask of its subject. */
    fun removeBackground(uri: Uri) {
        sourceUri = uri
        viewModelScope.launch {
            loading.value = true
            val result = withContext(Dispatchers.IO) { runCatching { requestMask(uri) } }
            loading.value = false
            result.fold(
                { (imageUrl, maskUrl) -> processImage(imageUrl, "", maskUrl, "", null, force = false) },
                { dialogErrorState.emit(if (it is IOException) ErrorType.NO_INTERNET else ErrorType.SERVER_OUTAGE) },
            )
        }
    }

    /** Runs the last removal again (the error dialog's retry). */
    fun retry() {
        sourceUri?.let(::removeBackground)
    }

    private suspend fun requestMask(uri: Uri): Pair<String, String> {
        val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val part = MultipartBody.Part.createFormData("image_file", "image", bytes.toRequestBody("image/*".toMediaType()))
        val response = apiService.removeBackground(part)
        val body = response.body()
        if (!response.isSuccessful || body == null) throw IllegalStateException("remove background: HTTP ${response.code()}")
        val name = "removebg_" + System.currentTimeMillis()
        val imageFile = File(AppStorage.getWorkDirPath(), "$name.img").apply { writeBytes(bytes) }
        val maskFile = File(AppStorage.getWorkDirPath(), "${name}_mask.png").apply { writeBytes(body.bytes()) }
        return Uri.fromFile(imageFile).toString() to Uri.fromFile(maskFile).toString()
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

    /**
     * Saves the photo being edited, cut out by its mask (clear where the background was), as a PNG
     * in the gallery, and counts it among the saved remove-background images.
     */
    fun saveCutOut() {
        val data = primaryState.value ?: return
        viewModelScope.launch {
            val uri = withContext(Dispatchers.IO) {
                val image = BitmapFactory.decodeFile(data.originUri.path)
                val mask = BitmapFactory.decodeFile(data.maskUri.path)
                val cutOut = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
                Canvas(cutOut).apply {
                    drawBitmap(image, 0f, 0f, null)
                    drawBitmap(mask, null, Rect(0, 0, image.width, image.height), Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) })
                }
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "removebg_${System.currentTimeMillis()}.png")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                }
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.also { uri ->
                    context.contentResolver.openOutputStream(uri)?.use { cutOut.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
            }
            if (uri == null) {
                dialogErrorState.emit(ErrorType.SERVER_OUTAGE)
                return@launch
            }
            IxveLioApplication.instance.putIntPref("SAVED_REMOVE_BG_IMAGE_COUNT", IxveLioApplication.instance.getIntPref("SAVED_REMOVE_BG_IMAGE_COUNT") + 1)
            savedState.value = uri
        }
    }
}
