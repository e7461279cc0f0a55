package bv

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The walkthrough slide's effect (SharedHelpers.BeforeAfterPreview, keyed on [isCurrent]): when the page comes
 * into view the divider slides from the right edge to the middle, then pages that [showHint] show the
 * "move the slider" label ([hintShown]) until the user drags.
 */
class k0_2(
    private val isCurrent: Boolean,
    private val showHint: Boolean,
    private val progress: ParcelableSnapshotMutableFloatState,
    private val hintShown: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isCurrent) return
        animate(progress.floatValue, 50f) { value, _ -> progress.floatValue = value }
        hintShown.value = showHint
    }
}
