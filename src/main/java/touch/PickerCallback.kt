package touch

import android.graphics.PointF
import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

/** A tap on the preview: the pending drag is dropped ([clearDrag]) and the preview's tap listener gets the layer hit (or null). */
class PickerCallback(val preview: EditorPreviewView, val clearDrag: (Any?) -> Unit) : (View?, PointF) -> Unit {
    override fun invoke(view: View?, point: PointF) {
        clearDrag(null)
        preview.onSingTapListener?.invoke(view, point)
    }
}
