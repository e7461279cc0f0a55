/*
 * Holds three dp sizes converted to pixels once through DisplayUtils.dpToPx, and formats
 * millisecond durations as clock text.
 */
package app.video.slider

import java.util.Formatter

import app.view.DisplayUtils as ScreenUtils

/** Object to format duration in milliseconds to human-readable string */
object DurationFormatter {
    // Pixel sizes converted from dp
    @JvmField
    val SIZE_20_DP = ScreenUtils.dpToPx(20.0f)

    @JvmField
    val SIZE_6_DP = ScreenUtils.dpToPx(6.0f)

    @JvmField
    val SIZE_50_DP = ScreenUtils.dpToPx(50.0f)

    /**
     * Fractional seconds are dropped, and minutes wrap at 60 because hours are shown separately.
     * For example, 3,725,000 ms is 3725 s and gives "1:02:05", while 65,000 ms gives "01:05" with
     * no hour field.
     */
    fun formatDuration(durationMillis: Long): String {
        val seconds = (durationMillis / 1000).toInt()
        val secs = seconds % 60
        val mins = (seconds / 60) % 60
        val hours = seconds / 3600
        val formatBuilder = Formatter()
        return if (hours > 0) {
            formatBuilder.format("%d:%02d:%02d", hours, mins, secs).toString()
        } else {
            formatBuilder.format("%02d:%02d", mins, secs).toString()
        }
    }
}
