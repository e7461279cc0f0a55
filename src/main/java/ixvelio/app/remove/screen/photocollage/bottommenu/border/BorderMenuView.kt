/*
 * Inflates the collage border menu with two sliders, one for border size and one for corner
 * radius, and wires both to listener objects that report to this view. A required view that is
 * missing from the layout makes construction fail with its resource name. setBorderSize and
 * setCornerRadius move the sliders from outside; callbacks is the hook that the listener objects
 * can read.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu.border

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bordermenu.BorderMenuCallbacks
import bordermenu.SliderChangeListener
import bordermenu.SliderTouchListener
import com.facebook.internal.q0
import com.google.android.material.slider.Slider
import ixvelio.app.remove.R
import viewbinding.ViewHolder3

class BorderMenuView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

  val binding: ViewHolder3

  var callbacks: BorderMenuCallbacks? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.photo_collage_border_menu_view, this)

    // Builds the failure message from the view's resource name, so a missing ID in the layout
    // shows up at construction time.
    fun missingView(id: Int): Nothing {
      val resourceName = resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    val cornerSlider = q0.K(R.id.corner_slider, this) as Slider? ?: missingView(R.id.corner_slider)
    // The title views are looked up only to prove they exist and are not kept.
    q0.K(R.id.corner_slider_title, this) as TextView? ?: missingView(R.id.corner_slider_title)
    val sizeSlider = q0.K(R.id.size_slider, this) as Slider? ?: missingView(R.id.size_slider)
    q0.K(R.id.size_slider_title, this) as TextView? ?: missingView(R.id.size_slider_title)

    // The slot order matters: second holds the corner slider and third the size slider, which the
    // two setters below rely on.
    binding = ViewHolder3(this, cornerSlider, sizeSlider, 4)

    sizeSlider.apply {
      // The second argument selects the slider: 0 tags the size slider and 1 the corner slider,
      // for both the change and the touch listener.
      addOnChangeListener(SliderChangeListener(this@BorderMenuView, 0))
      addOnSliderTouchListener(SliderTouchListener(this@BorderMenuView, 0))
    }

    cornerSlider.apply {
      addOnChangeListener(SliderChangeListener(this@BorderMenuView, 1))
      addOnSliderTouchListener(SliderTouchListener(this@BorderMenuView, 1))
    }
  }

  /**
   * Writes straight to the size slider; the value must lie in the slider's range and step, or
   * Material's Slider throws when it next draws.
   */
  fun setBorderSize(size: Float) {
    (binding.third as Slider).value = size
  }

  fun setCornerRadius(corner: Float) {
    (binding.second as Slider).value = corner
  }
}
