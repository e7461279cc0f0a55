/*
 * Holds one adjustment value within the range min to max, starting at defaultValue. Each setValue
 * stores the raw value and reports it to a FilterAdjustment as a whole percentage of that range.
 * The FilterAdjustment is chosen once from the concrete type of the source filter.
 */
package app.adjust

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustValueSetter as ItemAdapter
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.FilterAdjustment
import wm.a_2
import wm.b_2
import wm.d_2
import wm.g_2
import wm.h_2
import wm.i_2
import wm.k_2
import wm.l_2

abstract class AdjustItem(
    val key: String,
    private val source: d_2,
    val kind: Int,
    val order: Int,
    val min: Float,
    val max: Float,
    val defaultValue: Float
) {
    /**
     * Each listed type of source gets an ItemAdapter with its own int code. Any other type leaves
     * this null, so setValue only stores the value.
     */
    private val listener: FilterAdjustment? = when (source) {
        is i_2 -> ItemAdapter(source, 4)
        is b_2 -> ItemAdapter(source, 1)
        is a_2 -> ItemAdapter(source, 0)
        is h_2 -> ItemAdapter(source, 3)
        is g_2 -> ItemAdapter(source, 2)
        is l_2 -> ItemAdapter(source, 6)
        is k_2 -> ItemAdapter(source, 5)
        else -> null
    }
    var value: Float = defaultValue
        private set

    /**
     * This runs after listener and value are initialised, so the default reaches the listener at
     * construction.
     */
    init {
        setValue(defaultValue)
    }

    fun setValue(newValue: Float) {
        value = newValue
        // Scale value to 0-100 for Listener
        val scaledListenerVal = ((value - min) / (max - min) * 100).toInt()
        listener?.onValueChanged(scaledListenerVal)
    }

    /** The filter this adjustment drives. */
    val filter: d_2 get() = source
}
