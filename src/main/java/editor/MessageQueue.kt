package editor

import brush.BrushMode
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView

/**
 * R8 merged several small listener/queue classes here, told apart by kind. Written so far: the
 * brush recorder's listener (the pad view it draws for), which redraws the pad on each recorded
 * point.
 */
class MessageQueue(val target: Any?, val kind: Int) {
    constructor(kind: Int) : this(null, kind)

    fun onModeChanged(mode: BrushMode) {
        (target as IxveLioPadView).binding.drawingView.invalidate()
    }
}
