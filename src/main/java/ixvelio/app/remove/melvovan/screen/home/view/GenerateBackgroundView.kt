package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import ixvelio.app.remove.R

/** A tap on the generate-background cell (GenerateBackgroundViewModel's clickListener). */
typealias GenerateBackgroundClickListener = View.OnClickListener

/** The generate-background cell: a photo ([uri]) in a container that takes the tap; GenerateBackgroundViewModel binds both. */
class GenerateBackgroundView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** The views of home_generate_background_view that the model binds. */
    class Binding(val container: View, val image: ImageView)

    val binding: Binding
    var clickListener: GenerateBackgroundClickListener? = null
    var uri: Uri? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.home_generate_background_view, this)
        binding = Binding(findViewById(R.id.container), findViewById(R.id.image))
    }
}
