/*
 * Converters between Offset and AnimationVector2D, chosen by variant: 0 maps an offset to a
 * vector, 1 maps a vector back to an offset, and any other returns Unit.
 */
package app.ui.composables

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlin.jvm.internal.Lambda

class OffsetConverter(
    arity: Int,
    private val variant: Int,
) : Lambda<Any>(arity), (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (variant) {
            0 -> {
                val offset = value as Offset
                // An unspecified offset maps to UnspecifiedAnimationVector, not to a vector of its
                // NaN coordinates; Offset(3f, 4f), for example, becomes a vector with v1 3 and v2
                // 4.
                if (offset.isSpecified) AnimationVector2D(offset.x, offset.y) else UnspecifiedAnimationVector
            }
            1 -> {
                val vector = value as AnimationVector2D
                Offset(vector.v1, vector.v2)
            }
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val OFFSET_TO_VECTOR = OffsetConverter(1, 0)

        @JvmField
        val VECTOR_TO_OFFSET = OffsetConverter(1, 1)

        @JvmField
        val NO_OP = OffsetConverter(1, 2)
    }
}
