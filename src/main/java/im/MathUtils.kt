package im

/** Small number helpers of the adjustment sliders. */
object MathUtils {
    /** [range] scaled by [value] / [scale], then moved by [offset]: 0..100 onto offset..offset + range. */
    @JvmStatic
    fun scaleAndOffset(range: Float, value: Int, scale: Float, offset: Float): Float = range * value / scale + offset
}
