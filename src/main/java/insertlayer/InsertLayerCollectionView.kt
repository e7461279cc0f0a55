package insertlayer

import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

/**
 * The insert-layer sheet's collection page as ClickActionHandler's kind 10 sees it (InsertCollectionFragment,
 * its only caller): the loaded collection goes into [controller], its shapes' list.
 */
interface InsertLayerCollectionView {
    val controller: BaseListEpoxyController<ImageGraphicShape>
}
