/*
 * Keeps a slider's range and clamped value, converts between that value and a fraction, and loads
 * both images with callbacks tagged 0 for primary and 1 for secondary.
 */
package app.video.slider

import android.content.Context
import android.graphics.Bitmap
import android.util.Range
import app.image.ImageTarget
import app.image.RequestOptions
import app.util2.AppUtils
import com.bumptech.glide.e_2

/**
 * State for a bitmap slider.
 * Primary image is always loaded, secondary is optional.
 */
class SliderState(
  @JvmField val primaryImage: Int,
  @JvmField val secondaryImage: Int?,
) {
  @JvmField var primaryBitmap: Bitmap? = null
  @JvmField var secondaryBitmap: Bitmap? = null

  @JvmField var range: Range<Int> = Range(0, 0)
  @JvmField var value: Int = 0

  val fraction: Float
    get() = (value - range.lower).toFloat() / e_2.l(range)

  /**
   * Loads preview images for the slider.
   */
  fun loadImages(
    context: Context,
    options: RequestOptions,
    target: ImageTarget
  ) {
    // Primary
    AppUtils.loadImage(
      context,
      primaryImage,
      target,
      options,
      ImageLoadCallback(this, 0)
    )

    // Secondary
    secondaryImage?.let {
      AppUtils.loadImage(
        context,
        it,
        target,
        options,
        ImageLoadCallback(this, 1)
      )
    }
  }

  fun setValue(newValue: Int) {
    // Range.clamp pulls input to the nearest bound, so with range 0..100 a call with 150 stores
    // 100 and a call with -5 stores 0.
    value = range.clamp(newValue)
  }

  fun setFraction(fraction: Float) {
    setValue((range.lower + fraction * e_2.l(range)).toInt())
  }

  fun setRange(newRange: Range<Int>) {
    // Rescales the old offset from the lower bound by the ratio of e_2.l for the new and old
    // ranges, so the value keeps its relative position before it is clamped into the new range.
    val fraction = (value - range.lower).toFloat() / e_2.l(range) * e_2.l(newRange)
    val newValue = newRange.lower + fraction
    range = newRange
    setValue(newValue.toInt())
  }
}
