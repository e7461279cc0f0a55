/*
 * Defines a rounded button view that inflates its own layout and switches its look according to a
 * ButtonType. FREE gives the inner layout a blue background with no margins and hides the image
 * behind it. Any other type gives a black background inset on all sides, and shows the image
 * spinning continuously so it appears around the inset edge. Clicks are attached to the inner
 * layout.
 */
package ixvelio.app.remove.screen.removeobj

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.bumptech.glide.e_2
import com.facebook.internal.q0
import app.remove.support.MultiRoleHolder
import removeobject.ButtonType
import ixvelio.app.remove.R

class RemoveObjectButton(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * The layout is inflated into this view, and both children are looked up. A missing child
     * throws NullPointerException with its resource name.
     */
    val binding: MultiRoleHolder = run {
        LayoutInflater.from(context).inflate(R.layout.remove_object_button, this)
        val gradientBg = q0.K(R.id.gradient_bg, this) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.gradient_bg)
            )
        val vRemove = q0.K(R.id.vRemove, this) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.vRemove)
            )
        MultiRoleHolder(this, gradientBg, vRemove, 5)
    }

    /**
     * The rotation turns around the view's center once every 2000 ms, without end, at a constant
     * speed.
     */
    val spinAnimation = RotateAnimation(
        0f,
        360f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    ).apply {
        interpolator = LinearInterpolator()
        repeatCount = Animation.INFINITE
        duration = 2000
    }

    /**
     * The appearance is redrawn only when the type actually changes. Setting the same type does
     * nothing.
     */
    var type = ButtonType.FREE
        set(value) {
            if (value != field) {
                field = value
                updateAppearance()
            }
        }

    /**
     * Initializers run in declaration order, so this block must stay after binding and
     * spinAnimation. It applies the initial FREE look, because the default value never goes
     * through the setter.
     */
    init {
        updateAppearance()
    }

    fun updateAppearance() {
        if (type == ButtonType.FREE) {
            (binding.secondary as LinearLayout).setBackgroundResource(R.drawable.bg_rounded_blue_button)
            ((binding.secondary as LinearLayout).layoutParams as FrameLayout.LayoutParams).apply {
                setMargins(0, 0, 0, 0)
            }.also { (binding.secondary as LinearLayout).layoutParams = it }
            (binding.primary as ImageView).isVisible = false
            (binding.primary as ImageView).clearAnimation()
        } else {
            (binding.secondary as LinearLayout).setBackgroundResource(R.drawable.bg_rounded_black_button)
            ((binding.secondary as LinearLayout).layoutParams as FrameLayout.LayoutParams).apply {
                // The 2f value is converted through the context before use, giving equal margins
                // on all four sides.
                val padding = e_2.m(context, 2f).toInt()
                setMargins(
                    padding, padding, padding,
                    padding
                )
            }.also { (binding.secondary as LinearLayout).layoutParams = it }
            (binding.primary as ImageView).isVisible = true
            (binding.primary as ImageView).startAnimation(spinAnimation)
        }
    }

    /**
     * The listener goes on the inner layout, not on this frame.
     */
    fun setClickListener(onClickListener: OnClickListener) {
        (binding.secondary as LinearLayout).setOnClickListener(onClickListener)
    }
}
