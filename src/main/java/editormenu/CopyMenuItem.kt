package editormenu

import android.net.Uri
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import uw.EditorMenuItem

/**
 * A copy of the layer with the given values; a null one keeps the layer's. The background flag and
 * uri apply to image layers (the uri to the background too). Another kind of item gives null.
 */
fun EditorMenuItem.copyMenuItem(
    isLocked: Boolean? = null,
    isShow: Boolean? = null,
    shadow: LayerShadow? = null,
    outline: LayerOutline? = null,
    transformInfo: LayerTransformInfo? = null,
    filters: List<*>? = null,
    isRemovedBackground: Boolean? = null,
    uri: Uri? = null
): EditorMenuItem? = when (this) {
    is EditorMenuImageItem -> copy(
        isLocked = isLocked ?: this.isLocked, isShow = isShow ?: this.isShow,
        shadow = shadow ?: this.shadow, outline = outline ?: this.outline,
        transformInfo = transformInfo ?: this.transformInfo, filters = filters ?: this.filters,
        isRemovedBackground = isRemovedBackground ?: this.isRemovedBackground, uri = uri ?: this.uri
    )
    is EditorMenuTextItem -> copy(
        isLocked = isLocked ?: this.isLocked, isShow = isShow ?: this.isShow,
        shadow = shadow ?: this.shadow, outline = outline ?: this.outline,
        transformInfo = transformInfo ?: this.transformInfo, filters = filters ?: this.filters
    )
    is EditorMenuBackgroundItem -> copy(
        isLocked = isLocked ?: this.isLocked, isShow = isShow ?: this.isShow,
        shadow = shadow ?: this.shadow, outline = outline ?: this.outline,
        transformInfo = transformInfo ?: this.transformInfo, filters = filters ?: this.filters,
        uri = uri ?: this.uri
    )
    else -> null
}
