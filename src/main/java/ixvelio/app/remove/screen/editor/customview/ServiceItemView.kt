package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import services.EditorService

/**
 * A service's card in the editor's menu: its static icon ([Binding.first]) and its animated icon
 * ([Binding.third]) in one place, for [service].
 */
class ServiceItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    class Binding(val first: View, val third: View)

    val binding = Binding(ImageView(context), LottieAnimationView(context))

    lateinit var service: EditorService

    init {
        addView(binding.first)
        addView(binding.third)
    }
}
