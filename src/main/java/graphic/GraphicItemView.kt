package graphic

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A text or sticker shown on the editor's graphic layer (the app's missing class, written from its caller:
 * ClickActionListener kind 13 hands a tap on it to its [listener], the EditorGraphicView it sits on).
 */
open class GraphicItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** Hears taps on a graphic. */
    interface Listener {
        fun onGraphicClick(graphic: GraphicItemView)
    }

    var listener: Listener? = null
}
