package bt

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState

/** A drag of the slide's divider (kind 2, SharedHelpers.BeforeAfterPreview): the new place in percent; the hint goes once the user drags. */
class g_2(
    private val progress: ParcelableSnapshotMutableFloatState,
    private val hintShown: MutableState<Any?>,
    private val kind: Int,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        progress.floatValue = value.coerceIn(0f, 100f)
        hintShown.value = false
    }
}
