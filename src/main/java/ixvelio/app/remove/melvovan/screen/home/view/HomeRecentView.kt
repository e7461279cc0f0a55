package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView

/** Home's recent image cell (ClickActionHandler kind 7 loads the image into its thumbnail). */
class HomeRecentView(context: Context) : FrameLayout(context) {
    class Binding(val thumbnail: ImageView)

    val binding = Binding(ImageView(context).also { addView(it) })
}
