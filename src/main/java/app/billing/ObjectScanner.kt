package app.billing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Base64
import app.auth2.ApiService
import app.eraser.DetectObjectComparator
import common.SuggestionComparator
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.ScanObjectModel
import ixvelio.app.remove.network.model.ScanObjectResponse
import org.koin.core.context.GlobalContext
import java.io.ByteArrayOutputStream

/** Remove object's scan (scanObjectRequest): the photo of [repository] sent to the server, its objects put in order. */
class ObjectScanner(val repository: AppRepository) {
    private val api: ApiService get() = GlobalContext.get().get()

    suspend fun scanObject(body: ScanObjectModel): ScanObjectResponse = api.scanObject(body)

    /** The objects, suggested ones first, larger ones first within each group; an object without a mask gets its box's. */
    fun buildScanObjects(preview: Bitmap, objects: List<DetectObjectModel>?, suggested: Set<String>): List<DetectObjectModel> =
        objects.orEmpty().sortedWith(DetectObjectComparator()).sortedWith(SuggestionComparator(suggested, 1)).onEach { model ->
            val box = model.box
            if (model.mask == null && box != null && box.size >= 4) model.mask = boxMask(preview, box)
        }

    private fun boxMask(preview: Bitmap, box: List<Int>): String {
        val mask = Bitmap.createBitmap(preview.width, preview.height, Bitmap.Config.ARGB_8888)
        Canvas(mask).apply {
            drawColor(Color.BLACK)
            drawRect(box[0].toFloat(), box[1].toFloat(), box[2].toFloat(), box[3].toFloat(), Paint().apply { color = Color.WHITE })
        }
        val bytes = ByteArrayOutputStream().also { mask.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
