package bv

import android.content.res.Configuration
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Offsets of the walkthrough slide's divider (kind 0: the 2dp line, centred on it) and slide icon (kind 1: the
 * 32dp icon, centred on it), at [progress] percent of the screen's width (SharedHelpers.BeforeAfterPreview).
 */
class f0_2(
    private val configuration: Configuration,
    private val progress: ParcelableSnapshotMutableFloatState,
    private val kind: Int,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val x = with(density) { configuration.screenWidthDp.toFloat() * density.density } * progress.floatValue / 100f
        val half = with(density) { (if (kind == 0) 1f else 16f) * density.density }
        return IntOffset((x - half).roundToInt(), 0)
    }
}
