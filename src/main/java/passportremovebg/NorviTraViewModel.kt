package passportremovebg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.auth2.ApiService
import app.billing.AppRepository
import app.home.PremiumViewModel
import app.billing.BillingManager
import common.AppStorage
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ixvelio.app.remove.screen.removebg.maskedBy
import ixvelio.app.remove.screen.removebg.subjectMask

/**
 * The passport maker's background removal (NorviTraRemoveBackgroundActivity): the picked photo sent to the
 * server, whose mask cuts the subject out; the cut-out is written as a PNG and handed on as [removedImage].
 */
class NorviTraViewModel(
    repository: AppRepository,
    billing: BillingManager,
    private val context: Context,
    private val api: ApiService,
) : PremiumViewModel(repository, billing, context, api) {
    val removedImage = MutableStateFlow<NorviTraRemovedImageData?>(null)

    /** True while the photo is at the server. */
    val progress = MutableStateFlow(false)

    val events get() = eventFlow

    val isImageMissing = MutableStateFlow(false)

    fun setLoading(loading: Boolean) {
        progress.value = loading
    }

    /** No photo came with the screen: shown as the unknown error. */
    fun onImageMissing() {
        setLoading(false)
        postError(app.ui.state2.UnknownErrorContent(null, null, 60))
    }

    suspend fun removeBackground(uri: Uri, template: PassportTemplate) {
        val result = withContext(Dispatchers.IO) { runCatching { cutOut(uri) } }
        setLoading(false)
        result.fold(
            { removedImage.value = NorviTraRemovedImageData(Uri.fromFile(it)) },
            { handleError(CustomResult.Error(if (it is IOException) 1600 else 1400, it as? Exception ?: Exception(it))) },
        )
    }

    private suspend fun cutOut(uri: Uri): File {
        val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val maskBytes = api.subjectMask(bytes)
        val mask = BitmapFactory.decodeByteArray(maskBytes, 0, maskBytes.size)
        // Each pixel of the photo keeps the mask's alpha there.
        val cutOut = BitmapFactory.decodeByteArray(bytes, 0, bytes.size).maskedBy(mask)
        return File(AppStorage.getWorkDirPath(), "passport_removebg_${System.currentTimeMillis()}.png").apply {
            outputStream().use { cutOut.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
