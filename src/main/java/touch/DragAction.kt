package touch

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import kotlin.jvm.internal.Ref

/**
 * What a drag hid and must show again when it ends: the frame and the layer menu of [view], each
 * only if it was showing and the view is still selected. Ending clears [ref].
 */
class DragAction(
    val isBounderVisible: Boolean,
    val preview: EditorPreviewView,
    val view: View,
    val isMenuVisible: Boolean,
    val ref: Ref.ObjectRef<DragAction?>
) {
    fun restore() {
        if (view.isSelected) {
            if (isBounderVisible) preview.updateBounder(view)
            if (isMenuVisible) preview.showObjectMenu(view)
        }
        ref.element = null
    }
}
