package brush

import android.graphics.Path
import android.graphics.PointF

/** One stroke as BrushStrokeRecorder records it: brush segments, or for a lasso its path and points. */
class BrushStroke(
    @JvmField val mode: BrushMode,
    @JvmField val segments: ArrayList<BrushSegment>,
    @JvmField val size: Float,
    @JvmField val path: Path,
    @JvmField val points: ArrayList<PointF>,
) {
    val brushType: BrushMode get() = mode
}
