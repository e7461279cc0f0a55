package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import ixvelio.app.remove.R

/** The note under the trimmer on how long a video may be: the free limit, or none for pro users. */
class DurationRestrictionView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun setPro(isPro: Boolean) {
        setText(if (isPro) R.string.enhance_video_duration_pro else R.string.enhance_video_duration_free)
    }
}
