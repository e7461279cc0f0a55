package touch

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import kotlin.jvm.internal.Ref

/**
 * The end of a drag or pinch: the controls hidden at its start come back, and the preview's
 * transform listener gets the layer with its transform before and after, if it moved; [moved] keeps
 * whether it did.
 */
class GestureListener(
    val gestureState: Ref.ObjectRef<Any?>,
    val preview: EditorPreviewView,
    val dragAction: Ref.ObjectRef<DragAction?>,
    val startTransformInfo: Ref.ObjectRef<LayerTransformInfo?>,
    val touchedView: Ref.ObjectRef<View?>,
    val moved: Ref.BooleanRef
) : (Boolean) -> Unit {
    override fun invoke(hasMoved: Boolean) {
        moved.element = hasMoved
        val view = touchedView.element ?: return
        dragAction.element?.restore()
        if (hasMoved) {
            preview.onTransformListener?.invoke(view, startTransformInfo.element, preview.getLayerTransformInfo(view.id))
        }
        gestureState.element = null
        touchedView.element = null
    }
}
