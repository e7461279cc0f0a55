package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import jk.k_2

/**
 * The zoomable frame of the before/after slider (a ZoomLayout): its [engine] follows the frame's layout. The
 * settings are kept as given; the zoom stays at 1 (BeforeAfterImageSlider sets min and max zoom to 1).
 */
class SnapZoomLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), jk.m_2 {

    val engine = k_2(this)

    var minZoom = 1f
        private set
    var maxZoom = 1f
        private set
    var overScrollHorizontal = false
        private set
    var overScrollVertical = false
        private set
    var overPinchable = false
        private set
    var allowFlingInOverscroll = false
        private set
    var oneFingerScrollEnabled = false
        private set

    fun setMinZoom(zoom: Float) { minZoom = zoom }
    fun setMaxZoom(zoom: Float) { maxZoom = zoom }
    fun setOverScrollHorizontal(enabled: Boolean) { overScrollHorizontal = enabled }
    fun setOverScrollVertical(enabled: Boolean) { overScrollVertical = enabled }
    fun setOverPinchable(enabled: Boolean) { overPinchable = enabled }
    fun setAllowFlingInOverscroll(enabled: Boolean) { allowFlingInOverscroll = enabled }
    fun setOneFingerScrollEnabled(enabled: Boolean) { oneFingerScrollEnabled = enabled }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) engine.update()
    }
}
