package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** Home's banner cell: a tap goes to [clickListener] (ClickActionHandler kind 6). */
class HomeBannerView(context: Context) : FrameLayout(context) {
    var clickListener: View.OnClickListener? = null
}
