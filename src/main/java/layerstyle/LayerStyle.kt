package layerstyle

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** No shadow: the None preset, or one drawn at no intensity. */
fun isDefaultShadow(shadow: LayerShadow): Boolean = shadow == LayerShadow.None || shadow.intensity == 0

/** No outline: the None preset, or one of no size. */
fun isDefaultOutline(outline: LayerOutline): Boolean = outline == LayerOutline.None || outline.size == 0
