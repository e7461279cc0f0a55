/*
 * Binds the video trimmer's layout: the player, the play and volume icons, the range bar, the
 * timeline and the tooltip. bind finds each view from the root.
 */
package ixvelio.app.remove.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.media3.ui.PlayerView
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.video.enhance.view.RangeSeekBarView
import ixvelio.app.remove.screen.video.enhance.view.TimeLineView

/** View binding of layout/enhancer_view_trimmer.xml (VideoTrimmerView). */
class EnhancerViewTrimmerBinding(
    val root: View,
    @JvmField val videoLoader: PlayerView,
    @JvmField val iconVideoPlay: ImageView,
    @JvmField val textTimeSelection: TextView,
    @JvmField val rangeSeekBar: RangeSeekBarView,
    @JvmField val timeLineView: TimeLineView,
    @JvmField val icVolume: ImageView,
    @JvmField val layoutToolTip: LinearLayout,
    @JvmField val tooltipText: TextView,
    @JvmField val icCloseTooltip: ImageView,
) {
    companion object {
        /**
         * findViewById is not checked here, so a missing id passes null into a non-null parameter
         * and fails there. Arguments are positional and must match the constructor's order.
         */
        @JvmStatic
        fun bind(root: View) = EnhancerViewTrimmerBinding(
            root, root.findViewById(R.id.videoLoader), root.findViewById(R.id.iconVideoPlay),
            root.findViewById(R.id.textTimeSelection), root.findViewById(R.id.rangeSeekBar),
            root.findViewById(R.id.timeLineView), root.findViewById(R.id.icVolume),
            root.findViewById(R.id.layoutToolTip), root.findViewById(R.id.tooltipText),
            root.findViewById(R.id.icCloseTooltip),
        )
    }
}
