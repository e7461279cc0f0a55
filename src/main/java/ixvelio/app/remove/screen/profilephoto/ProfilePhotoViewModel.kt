package ixvelio.app.remove.screen.profilephoto

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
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
import ixvelio.app.remove.screen.removebg.maskedBy
import ixvelio.app.remove.screen.removebg.subjectMask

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
        val mask = apiService.subjectMask(bytes).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The photo's pixels where the mask is opaque, clear elsewhere.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size).maskedBy(mask)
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
            // The colour, with the cut-out's opaque pixels over it.
            val pixels = IntArray(width * height) { Color.parseColor(args.color) }
            val top = if (args.alignment == ProfilePhotoAlignment.BOTTOM) height - photo.height else 0
            for (y in 0 until photo.height) for (x in 0 until width) {
                val pixel = photo.getPixel(x, y)
                if (y + top in 0 until height && pixel ushr 24 != 0) pixels[(y + top) * width + x] = pixel
            }
            val result = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
            AppRepository.saveBitmap(context, result, null, null, false)
        }
        actionChannel.send(ProfilePhotoEvent.Close)
    }
}
