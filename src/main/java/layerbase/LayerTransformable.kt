package layerbase

import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo

/** A layer view whose place on the canvas (rotation, scale, centre, width) can be read and set. */
interface LayerTransformable {
    val transformInfo: LayerTransformInfo?

    fun setTransform(info: LayerTransformInfo)
}
