/*
 * Visibility check that reports whether offsetProvider's current position is specified; both
 * branches compute the same result, so variant never changes it.
 */
package app.ui.composables

import androidx.compose.ui.geometry.isSpecified
import kotlin.jvm.internal.Lambda

class WrapValueLambda(
    private val offsetProvider: OffsetProvider,
    private val variant: Int,
) : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean {
        return when (variant) {
            0 -> offsetProvider.provide().isSpecified
            else -> offsetProvider.provide().isSpecified
        }
    }
}
