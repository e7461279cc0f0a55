package filters

import app.adjust.AdjustItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

/** The GPUImage filters of the editor's adjustments (each AdjustItem drives its filter's value). */
object AdjustmentFilters {
    /** True when some adjustment is away from its default. */
    @JvmStatic
    fun hasEnabled(items: List<*>): Boolean = items.filterIsInstance<AdjustItem>().any { it.value != it.defaultValue }

    /** The filters of the adjustments away from their defaults, one after the other. */
    @JvmStatic
    fun createFilterGroup(items: List<*>): GPUImageFilter =
        GPUImageFilterGroup(items.filterIsInstance<AdjustItem>().filter { it.value != it.defaultValue }.map { it.filter })

    /** The adjustments set to [state]'s values (the others to their defaults), as one filter. */
    @JvmStatic
    fun createFilter(items: List<*>, state: AdjustState): GPUImageFilter {
        items.filterIsInstance<AdjustItem>().forEach { it.setValue(state.adjustValues[it.key] ?: it.defaultValue) }
        return createFilterGroup(items)
    }
}
