package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The add-text strip's last card ("see all"): its model sets the click listener and registers it after binding. */
class AddTextShowAllItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var clickListener: View.OnClickListener? = null
}
