package ixvelio.app.remove.melvovan.screen.home.list

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView

/** A recent image's cell (ClickActionHandler kind 4 loads the picked image into its thumbnail). */
class RecentImageView(context: Context) : FrameLayout(context) {
    class Binding(val thumbnail: ImageView)

    val binding = Binding(ImageView(context).also { addView(it) })
}
