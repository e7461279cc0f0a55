package sliderbinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import ixvelio.app.remove.customview.SnapZoomLayout
import ixvelio.app.remove.customview.UnSeekableSeekBar

/** The views of layout/image_slider_layout.xml that BeforeAfterImageSlider works with. */
class SliderViews(
    val rightImg: ImageView,
    val placeHolderImg: ImageView,
    val leftImg: ImageView,
    val thumb: ImageView,
    val flAfter: FrameLayout,
    val flBefore: FrameLayout,
    val group: Group,
    val loading: FrameLayout,
    val seekBar: UnSeekableSeekBar,
    val seekBarDivider: View,
    val seekBarAnchor: View,
    val zoomLayout: SnapZoomLayout,
)
