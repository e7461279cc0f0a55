package editor

import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.SeekBar
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * Loads the after image of a before/after slider into [imageView] (decoded off the main thread, at about the
 * content's width) and ties [seekBar] to the split: the slider is redrawn at each move of it, starting from
 * the middle.
 */
class SliderImageLoader(
    private val imageView: ImageView,
    private val seekBar: SeekBar,
    private val scrollX: Int,
    private val scrollRange: Int,
    private val contentWidth: Int,
    private val slider: BeforeAfterImageSlider,
) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {

    suspend fun load(path: String) {
        val bitmap = withContext(Dispatchers.IO) {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            java.io.File(path).inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            val width = maxOf(contentWidth, scrollRange, 1)
            while (bounds.outWidth / (sample * 2) >= width) sample *= 2
            java.io.File(path).inputStream().use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
        } ?: return
        imageView.setImageBitmap(bitmap)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) = slider.setSliderProgress(progress)
            override fun onStartTrackingTouch(bar: SeekBar) = Unit
            override fun onStopTrackingTouch(bar: SeekBar) = Unit
        })
        if (seekBar.progress == 0) seekBar.progress = seekBar.max / 2
        slider.setSliderProgress(seekBar.progress)
    }
}
