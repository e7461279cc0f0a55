/*
 * An Epoxy list item showing one crop ratio: an icon shaped like the ratio, a title and a selected
 * state. Epoxy sets the ratio, the selection and the click listener, then calls `bind` once all of
 * them are set. `bind` sizes the icon, picks its drawable and title, and applies selection and the
 * click listener to the inflated root. Child views are looked up once, at construction, into the
 * binding.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.RatioItemViewBinding
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ixvelio.app.remove.R
import utils.dpToPx

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class RatioItemView(
  context: Context
) :
  FrameLayout(context) {
  val binding: RatioItemViewBinding
  /**
   * The long side of a fixed-ratio icon in pixels. The short side is scaled down from it.
   */
  val sizeInPx = 32.dpToPx(context)

  /**
   * Must be set before `bind` runs, or reading it throws.
   */
  @set:ModelProp
  lateinit var ratio: Ratio

  @set:ModelProp
  var itemSelected: Boolean = false

  @set:CallbackProp
  var clickListener: View.OnClickListener? = null

  init {
    // With attachToRoot false the inflated layout itself is returned, so it can be added here and
    // cast to ConstraintLayout below.
    val view = LayoutInflater.from(context).inflate(
      R.layout.ratio_item_view,
      this,
      false
    )
    addView(view)

    // Looks up a required child view, failing with its resource name
    fun <T : View> requireChild(id: Int): T =
      view.findViewById<T>(id)
        ?: throw NullPointerException(
          "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )

    binding = RatioItemViewBinding(
      icon = requireChild<AppCompatImageView>(R.id.icon),
      iconLayout = requireChild<FrameLayout>(R.id.icon_layout),
      root = view as ConstraintLayout,
      title = requireChild<TextView>(R.id.title)
    )
  }

  @AfterPropsSet
  fun bind() {
    binding.icon.updateLayoutParams<FrameLayout.LayoutParams> {
      // The two presets have fixed sizes: ORIGINAL is 28×28dp and FREE is 30×24dp.
      val size = when (val current = ratio) {
        RatioPreset.ORIGINAL -> 28.dpToPx(context).to(
          28.dpToPx(context)
        )

        RatioPreset.FREE ->
          30.dpToPx(context).to(
            24.dpToPx(context)
          )

        is FixedRatio ->
          when {
            // Any square ratio uses 28dp on both sides, not sizeInPx.
            current.w == current.h ->
              28.dpToPx(context).let {
                it to it
              }

            // For a wide ratio the width is full and the height is scaled by h/w with integer
            // division. For example, 16:9 with sizeInPx 96 gives 96 by 54. Tall ratios mirror
            // this.
            current.w > current.h ->
              sizeInPx.to(
                (sizeInPx * current.h / current.w)
              )

            else ->
              (sizeInPx * current.w / current.h).to(
                sizeInPx
              )
          }
      }
      width = size.first
      height = size.second
    }
    binding.icon.setImageResource(
      when (ratio) {
        RatioPreset.ORIGINAL -> R.drawable.ic_ratio_original
        RatioPreset.FREE -> R.drawable.ic_ratio_free_normal
        is FixedRatio -> R.drawable.ic_ratio_normal
      }
    )
    binding.title.text = when (val current = ratio) {
      RatioPreset.ORIGINAL -> resources.getString(R.string.crop_preset_original)
      RatioPreset.FREE -> resources.getString(R.string.crop_preset_free)
      is FixedRatio -> "${current.w}:${current.h}"
    }
    binding.root.isSelected = itemSelected
    binding.root.setOnClickListener(clickListener)
  }
}
