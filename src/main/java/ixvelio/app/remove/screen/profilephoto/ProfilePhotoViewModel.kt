package ixvelio.app.remove.screen.profilephoto

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.home.PremiumViewModel
import event.ActivityEvent
import ixvelio.app.remove.data.ProfilePhotoConfig
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The profile photo screen's view model: the photo ([originUri]) is cut out by the server (its subject's mask),
 * and Done puts the cut-out on the chosen colour in a frame of the chosen ratio, saved into the gallery.
 */
class ProfilePhotoViewModel(
    appRepository: AppRepository,
    billingManager: BillingManager,
    private val context: Context,
    private val apiService: ApiService,
) : PremiumViewModel(appRepository, billingManager, context, apiService) {

    val repository: AppRepository get() = bitmapHandler

    var originUri: Uri = Uri.EMPTY

    val mutableState = MutableStateFlow<ProfilePhotoState?>(null)
    val state = mutableState.asStateFlow()

    /** The backdrop colours the colour list offers. */
    val events = MutableStateFlow(ProfilePhotoConfig.DEFAULT.colors)

    private val actionChannel = Channel<ActivityEvent>()
    val actions = actionChannel.receiveAsFlow()

    /** The photo cut out by the server's mask (clear where the background was); null until it is. */
    private var cutOut: Bitmap? = null

    /** Asks the server for the photo's mask; a failure shows the error dialog, whose retry asks again. */
    fun retry() {
        viewModelScope.launch {
            updateState(true)
            val result = withContext(Dispatchers.IO) { runCatching { requestCutOut(originUri) } }
            resetLoadingState()
            result.fold({ cutOut = it }, { sendError(if (it is IOException) 1600 else 0, Retry) })
        }
    }

    private suspend fun requestCutOut(uri: Uri): Bitmap {
        val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val part = MultipartBody.Part.createFormData("image_file", "image", bytes.toRequestBody("image/*".toMediaType()))
        val response = apiService.removeBackground(part)
        val body = response.body()
        if (!response.isSuccessful || body == null) throw IllegalStateException("remove background: HTTP ${response.code()}")
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val mask = body.bytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        return Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).run {
                drawBitmap(image, 0f, 0f, null)
                drawBitmap(mask, null, Rect(0, 0, image.width, image.height), Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) })
            }
        }
    }

    /**
     * The cut-out on [Args.color] in a frame of [Args.ratio] as wide as the photo, pinned to the frame's
     * [Args.alignment] edge; saved into the gallery, then the screen closes. Nothing happens before the cut-out.
     */
    suspend fun confirm(args: Args) {
        val photo = cutOut ?: return
        withContext(Dispatchers.IO) {
            val width = photo.width
            val height = width * args.ratio.height / args.ratio.width
            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            Canvas(result).run {
                drawColor(Color.parseColor(args.color))
                val top = if (args.alignment == ProfilePhotoAlignment.BOTTOM) height - photo.height else 0
                drawBitmap(photo, 0f, top.toFloat(), null)
            }
            AppRepository.saveBitmap(context, result, null, null, false)
        }
        actionChannel.send(ProfilePhotoEvent.Close)
    }
}
