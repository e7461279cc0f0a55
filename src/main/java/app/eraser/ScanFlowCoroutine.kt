/*
 * Runs the demo object scan for one scan id. It loads the demo image on the IO dispatcher, marks
 * scanning and waits two seconds, then reads and decodes the bundled response for that id. The
 * objects are ordered, each gets a mask from its box, and the state takes the results with
 * scanning cleared and the tooltip requested. If the response cannot be read or no bitmap is in
 * state, it returns early and leaves isScanning true.
 */
package app.eraser

import android.graphics.RectF
import com.bumptech.glide.e_2
import common.SuggestionComparator
import java.io.IOException
import json.JsonConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.ScanObjectResponse

class ScanFlowCoroutine(
    private val viewModel: velvavel.VelvaVelEditorViewModel,
    private val scanId: Int,
) {
    suspend fun run() {
        val bitmap = withContext(Dispatchers.IO) {
            LoadDemoImage(viewModel.repository, scanId).load()
        }
        viewModel._UiState.update { it.copy(bitmap = bitmap, isScanning = true) }
        delay(2000)
        // The demo scan result is bundled as a JSON asset; a read failure yields no result.
        val response = withContext(Dispatchers.IO) {
            try {
                val jsonFile = "velvavel/response/response_scan_super_erase_${scanId}.json"
                val text = viewModel.repository.context.assets.open(jsonFile).bufferedReader().use { reader ->
                    reader.lineSequence().joinToString("")
                }
                JsonConverter().decode(ScanObjectResponse::class.java, text) as ScanObjectResponse?
            } catch (e: IOException) {
                null
            }
        } ?: return
        val currentBitmap = (viewModel._UiState.value.bitmap ?: return)
        val objects = response.objects.orEmpty()
        val suggestedIds = response.suggestObjectIds.orEmpty().toSet()
        // sortedWith is stable, so the second sort groups objects by SuggestionComparator and
        // keeps the DetectObjectComparator order within each group.
        val detectedObjects = objects
            .sortedWith(DetectObjectComparator())
            .sortedWith(SuggestionComparator(suggestedIds, 1))
        // Each box must hold at least four values, and a null box throws.
        detectedObjects.forEach { model ->
            model.mask = e_2.i(
                currentBitmap,
                viewModel.context,
                RectF(model.box!![0].toFloat(), model.box[1].toFloat(), model.box[2].toFloat(), model.box[3].toFloat())
            )
        }
        viewModel._UiState.update {
            it.copy(
                detectedObjects = detectedObjects,
                suggestedObjectIds = response.suggestObjectIds.orEmpty(),
                isScanning = false,
                showTooltip = true
            )
        }
    }
}
