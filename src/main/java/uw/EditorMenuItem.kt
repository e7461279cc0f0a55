package uw

import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** A layer of the layer editor (image, text or the background), as its menus and preview show it. */
interface EditorMenuItem {
    val layerId: Int
    val transformInfo: LayerTransformInfo
    val isLocked: Boolean
    val isShow: Boolean
    val shadow: LayerShadow
    val outline: LayerOutline
    val filters: List<*>
}
