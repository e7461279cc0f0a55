package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.ViewModel
import android.content.Context
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.billing.PremiumScreenMode
import app.ui.state2.ContentState
import app.ui.state2.ErrorInfo
import app.ui.state2.ErrorType
import app.ui.state2.ProgressLoadingState
import common.AppStorage
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The crop step of remove background: the photo being edited and its mask, cut to the same window.
 * The ratios offered are the photo's own, free, and the fixed ones of the crop screen.
 */
class CropViewModel(
    val appRepository: AppRepository,
    val billingManager: BillingManager,
    val context: Context,
    val apiService: ApiService,
    val premiumScreenMode: PremiumScreenMode,
) : ViewModel() {
    private val source = MutableStateFlow<RemovedImageData?>(null)

    /** The photo to crop, once [load] gave it. */
    val imageUri = source.filterNotNull().map { it.originUri }

    val state = MutableStateFlow(CropState(RATIOS.mapIndexed { i, ratio -> ratio to (i == 0) }))

    /** A crop that failed: an ErrorInfo whose event (CropBitmap) the error dialog's retry crops again. */
    val errors = MutableSharedFlow<ContentState>(extraBufferCapacity = 1)

    fun load(data: RemovedImageData) {
        source.value = data
    }

    fun selectRatio(ratio: Ratio) {
        state.update { it.copy(ratios = it.ratios.map { (r, _) -> r to (r == ratio) }) }
    }

    /** Cuts the photo and its mask to [cropRect] (the photo's pixels) and hands both on through the state. */
    suspend fun cropImage(cropRect: Rect?) {
        val data = source.value ?: return
        val rect = cropRect ?: return
        state.update { it.copy(progress = ProgressLoadingState(R.string.removebg_crop_progress)) }
        val result = runCatching {
            val (image, mask) = withContext(Dispatchers.IO) {
                BitmapFactory.decodeFile(data.originUri.path) to BitmapFactory.decodeFile(data.maskUri.path)
            }
            val croppedImage = CropBitmapCoroutine(this, image, rect) as Bitmap
            val croppedMask = CropBitmapCoroutine(this, mask, Rect(rect)) as Bitmap
            withContext(Dispatchers.IO) {
                val name = "removebg_crop_" + System.currentTimeMillis()
                save(croppedImage, "$name.png") to save(croppedMask, "${name}_mask.png")
            }
        }
        val (imageUrl, maskUrl) = result.getOrElse {
            state.update { it.copy(progress = null) }
            errors.emit(ErrorInfo(ErrorType.SERVER_OUTAGE, null, CropBitmap(cropRect)))
            return
        }
        state.update { it.copy(progress = null, imageUrl = imageUrl, maskUrl = maskUrl, textA = data.label) }
    }

    infix fun Bitmap.crop(rect: Rect): Bitmap {
        rect.intersect(0, 0, width, height)
        return Bitmap.createBitmap(this, rect.left, rect.top, rect.width(), rect.height())
    }

    private fun save(bitmap: Bitmap, name: String): String {
        val file = File(AppStorage.getWorkDirPath(), name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file).toString()
    }

    companion object {
        val RATIOS: List<Ratio> = listOf(
            RatioPreset.ORIGINAL, RatioPreset.FREE,
            FixedRatio(1, 1), FixedRatio(2, 3), FixedRatio(3, 4), FixedRatio(16, 9), FixedRatio(9, 16),
        )
    }
}
