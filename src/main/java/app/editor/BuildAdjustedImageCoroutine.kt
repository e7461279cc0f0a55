/*
 * Renders a full-size copy of the current editor image with an optional LUT and an optional
 * adjustment applied, writes it to a file and returns that file's Uri. The source is decoded at a
 * size cap that depends on premium status. The LUT pass and the adjustment pass are stacked in one
 * filter group and run once through an offscreen GPUImage. Any exception is logged and turned into
 * a null result.
 */
package app.editor

import android.net.Uri
import billing.PremiumManager as AppUtils
import filters.AdjustmentFilters
import java.io.File
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import kotlinx.coroutines.CoroutineScope
import loader.BitmapLoader
import app.logging.ErrorLogger
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import app.billing.CounterManager
import util.BitmapStore

class BuildAdjustedImageCoroutine(
    val editorViewModel: EditorViewModel,
    val lutItem: LUTItem?,
    val adjustmentArg: AdjustState?,
    val callbackArg: FilterState?,
) : suspend (CoroutineScope) -> Uri? {
    override suspend fun invoke(scope: CoroutineScope): Uri? {
        try {
            val uri = editorViewModel.editorState.value.uri
            // Premium users get no size cap; others get the configured highDimension, or 1920 when
            // the config leaves it unset.
            val bitmap = BitmapStore.decodeBitmap(
                uri, if (AppUtils.isPremium()) {
                    Int.MAX_VALUE
                } else {
                    CounterManager.config().highDimension ?: 1920
                }
            )
            // The LUT is added first, so the adjustment is applied to the LUT-coloured image.
            val builder = buildList<GPUImageFilter> {
                val lutItem2 = lutItem
                if (lutItem2 != null) {
                    val lutLayer = GPUImageLookupFilter()
                    val context = editorViewModel.context
                    val uri2 = Uri.parse(lutItem2.lutUrl)
                    val lutBitmap = BitmapLoader.loadBitmap(context, uri2)
                    lutLayer.setBitmap(lutBitmap)
                    // With no filter state the LUT runs at full strength: a null filterValue
                    // becomes 100 and gives intensity 1.0, while a value of 40 gives 0.4.
                    lutLayer.setIntensity((callbackArg?.filterValue ?: 100f) / 100f)
                    add(lutLayer)
                }
                // Built from the store's current adjustment list together with adjustmentArg.
                if (adjustmentArg != null) {
                    add(
                        AdjustmentFilters.createFilter(
                            editorViewModel.adjustmentStore.adjustments.value as List<*>,
                            adjustmentArg
                        )
                    )
                }
            }

            // With neither a LUT nor an adjustment, the group is empty.
            val filterGroup = GPUImageFilterGroup(builder)

            val gpuImage = GPUImage(editorViewModel.context)
            gpuImage.setFilter(filterGroup)
            val bitmap3 = gpuImage.getBitmapWithFilterApplied(bitmap, true)
            // Releases the GPUImage's image once the filtered bitmap has been taken.
            gpuImage.deleteImage()
            // The !! throws if filtering returned null; the catch below then logs it and null is
            // returned.
            val filePath = BitmapStore.saveToFile(editorViewModel.bitmapHandler, bitmap3!!, null, 6)

            // A null path from saveToFile also yields null.
            return filePath?.let { Uri.fromFile(File(it)) }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        return null
    }
}
