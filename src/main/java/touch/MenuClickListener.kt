package touch

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

/** The layer menu's buttons on the preview: kind 0 delete, 1 more, 2 edit, each for [layer]. */
class MenuClickListener(val preview: EditorPreviewView, val layer: View, val kind: Int) : View.OnClickListener {
    override fun onClick(clicked: View) {
        when (kind) {
            0 -> preview.deleteCallback?.invoke(layer)
            1 -> preview.moreCallback?.invoke(layer, clicked)
            else -> preview.editCallback?.invoke(layer)
        }
    }
}
