/*
 * Builds one equal-width TextView per VideoQuality, in enum order, and keeps them in a map keyed
 * by quality. The selected option is coloured amber and the rest light grey. select records the
 * choice and repaints every option. setMinQuality disables qualities whose height is below the
 * video's shorter side, always keeping the last quality enabled. If the current choice was
 * disabled, the selection moves to the first enabled quality.
 */
package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.video.slider.VideoQuality

/** The enhancer's output quality choice: one option per quality, the selected one marked. */
class VideoQualityView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var selectedQuality: VideoQuality = VideoQuality.QUALITY_HD
        private set
    private val options = VideoQuality.values().associateWith { quality ->
        TextView(context).apply {
            text = quality.qualityName
            gravity = Gravity.CENTER
            setPadding(24, 16, 24, 16)
            setOnClickListener { select(quality) }
            this@VideoQualityView.addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /**
     * Runs after options is built, because properties and init blocks initialise in order, so HD
     * starts out marked.
     */
    init { select(selectedQuality) }

    fun getCurrentQuality(): VideoQuality = selectedQuality

    fun select(quality: VideoQuality) {
        selectedQuality = quality
        options.forEach { (q, view) -> view.setBackgroundColor(if (q == quality) Color.rgb(255, 196, 0) else Color.LTGRAY) }
    }

    /** Qualities below the video's own are not offered: the smallest one at least its short side. */
    fun setMinQuality(resolution: Size) {
        val side = minOf(resolution.width, resolution.height)
        // For example, a 1920x1080 video gives side 1080: a quality of height 720 is disabled, and
        // one of 1080 or more stays enabled.
        options.forEach { (q, view) -> view.isEnabled = q == VideoQuality.values().last() || q.height >= side }
        // first cannot come up empty, because the last quality is always left enabled above.
        if (!options.getValue(selectedQuality).isEnabled) select(VideoQuality.values().first { options.getValue(it).isEnabled })
    }
}
