/*
 * Restart block for one selectionHandle call: it stores every argument of that call and, when
 * invoked, calls selectionHandle again with them. The stored flags are ORed with 1 and passed
 * through updateChangedFlags before the call. The changed argument given to invoke is not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.DpSize
import app.ui.handle.selectionHandle
import kotlin.jvm.internal.Lambda

class ContentUpdateLambda(
    private val offsetProvider: OffsetProvider,
    private val isStartHandle: Boolean,
    private val direction: ResolvedTextDirection,
    private val handlesCrossed: Boolean,
    private val minTouchTargetSize: DpSize,
    private val modifier: Modifier,
    private val changedFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val flags = updateChangedFlags(changedFlags or 1)
        selectionHandle(offsetProvider, isStartHandle, direction, handlesCrossed, minTouchTargetSize, modifier, composer, flags)
    }
}
