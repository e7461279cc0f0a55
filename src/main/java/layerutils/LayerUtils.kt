package layerutils

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import layerstyle.isDefaultOutline
import layerstyle.isDefaultShadow

/** No outline drawn (layerstyle's test, as the sub-menus call it). */
fun LayerOutline.isNoOutline(): Boolean = isDefaultOutline(this)

/** No shadow drawn (layerstyle's test, as the sub-menus call it). */
fun LayerShadow.isNoShadow(): Boolean = isDefaultShadow(this)
