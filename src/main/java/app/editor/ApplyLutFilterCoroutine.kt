/*
 * Builds the live preview filter for the editor canvas from the current adjustment list and the
 * selected LUT, then installs it on the canvas view. The activity's shared lookup filter is loaded
 * with the LUT bitmap and intensity before it is combined with anything, so when both are present
 * the LUT pass comes first and the adjustments run on top.
 */
package app.editor

import android.net.Uri
import filters.AdjustmentFilters
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import kotlinx.coroutines.CoroutineScope
import loader.BitmapLoader
import ixvelio.app.remove.screen.editor.MainEditorActivity

class ApplyLutFilterCoroutine(
    val activity: MainEditorActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null when no adjustment in the list is enabled, so disabled adjustments add no pass to
        // the preview.
        val filter = (activity.viewModel.adjustmentStore.adjustments.value as List<*>)
            .let { if (AdjustmentFilters.hasEnabled(it)) AdjustmentFilters.createFilterGroup(it) else null }
        val lutData = activity.viewModel.editorState.value.filterState
        val lutItem = lutData?.filterItem
        // Both the state and its item must be present; a state without an item leaves the lookup
        // filter untouched and out of the chain.
        if (lutData != null && lutItem != null) {
            val uri = Uri.parse(lutItem.lutUrl)
            val b = BitmapLoader.loadBitmap(activity, uri)
            activity.lookupFilter().setBitmap(b)
            // filterValue is on a 0 to 100 scale, so a value of 75 gives an intensity of 0.75.
            activity.lookupFilter().setIntensity(lutData.filterValue / 100f)
        }

        // Picks one of four cases; with neither a LUT nor enabled adjustments, null is passed to
        // the canvas.
        val w = when {
            filter != null && lutItem != null -> GPUImageFilterGroup(
                listOf(activity.lookupFilter(), filter)
            )

            filter == null && lutItem != null -> activity.lookupFilter()
            filter != null && lutItem == null -> filter
            else -> null
        }
        activity.binding.canvasView.setGpuImageFilter(w)
    }
}
