package insertlayer

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

/**
 * The insert-layer sheet's list pages as ClickActionHandler's kind 10 sees them (InsertCollectionFragment,
 * through BaseListFragment): the loaded items go into [controller], the page's list of items.
 */
interface InsertLayerCollectionView {
    val controller: BaseListEpoxyController<*>
}
