package handlers

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import kotlin.jvm.internal.Ref

/** kind 4: a double tap on a layer of the preview goes to its double-tap listener, unless the gesture [moved] it. */
class LayerCollector(val kind: Int, val preview: EditorPreviewView, val moved: Ref.BooleanRef) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!moved.element) preview.onDoubleTapListener?.invoke(view)
    }
}
