package editor

import brush.BrushMode
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView
import org.json.JSONArray

/**
 * R8 merged several small listener/queue classes here, told apart by kind. Written so far: the
 * brush recorder's listener (the pad view it draws for), which redraws the pad on each recorded
 * point.
 */
class MessageQueue(val target: Any?, val kind: Int) {
    constructor(kind: Int) : this(null, kind)

    /** Kind 9: the ad web view's queue of messages for its page, a JSON array. */
    val messages: Any? = if (kind == 9) JSONArray() else null

    /** Kind 9: adds [value] to the end of the messages. */
    fun put(value: Any?) {
        (messages as JSONArray).put(value)
    }

    /** Kind 9: hands a serialized batch (DispatchTask's close case) to the page's messages. */
    @Throws(java.io.IOException::class)
    fun send(message: String) = put(message)

    fun onModeChanged(mode: BrushMode) {
        (target as IxveLioPadView).binding.drawingView.invalidate()
    }

    override fun toString(): String = if (kind == 9) messages.toString() else super.toString()
}
