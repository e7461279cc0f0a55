package app.listener

import android.view.View
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/**
 * A click on one of several views that reports the view's position. kind picks the receiver: 1 is the enhance
 * screen's face option labels (the option chosen for the faces), the only kind.
 */
class IndexedClickListener(
    private val target: Any,
    private val index: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as EnhanceImageActivity).viewModel.selectFace(index)
    }
}
