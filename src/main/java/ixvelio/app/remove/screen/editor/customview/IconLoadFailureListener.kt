/*
 * On receiving a Throwable, hides the LottieAnimationView, shows the plain ImageView and sets it
 * to the service's iconRes, so the item falls back to a static icon; the Throwable itself is not
 * read.
 */
package ixvelio.app.remove.screen.editor.customview

import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.b0_2

class IconLoadFailureListener(
    private val itemView: ServiceItemView,
) : b0_2<Throwable> {
    override fun onResult(error: Throwable) {
        val binding = itemView.binding
        (binding.first as ImageView).apply {
            visibility = View.VISIBLE
        }
        (binding.third as LottieAnimationView).apply {
            visibility = View.GONE
        }
        itemView.service.iconRes.also {
            (binding.first as ImageView).setImageResource(it)
        }
    }
}
