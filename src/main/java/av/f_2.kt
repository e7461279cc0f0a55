package av

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState

/** The divider's place (kind 1): the slide's [progress] in percent, read when the comparison draws (SharedHelpers.BeforeAfterPreview). */
class f_2(private val progress: ParcelableSnapshotMutableFloatState, private val kind: Int) : () -> Float {
    override fun invoke(): Float = progress.floatValue
}
