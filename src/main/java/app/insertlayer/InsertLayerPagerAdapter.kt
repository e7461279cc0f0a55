/*
 * Supplies the insert-layer pager's pages, one new fragment per entry in the given tabs list and
 * in the same order.
 */
package app.insertlayer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import collection.InsertCollectionFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab

class InsertLayerPagerAdapter(
    activity: FragmentActivity,
    val tabs: List<InsertTab>
) : FragmentStateAdapter(activity) {

    /**
     * Page count follows the list; for example, three tabs give three pages.
     */
    override fun getItemCount(): Int = tabs.size

    /**
     * The when is the returned value, so it must cover every InsertTab entry, and adding an entry
     * requires a branch here.
     */
    override fun createFragment(position: Int): Fragment {
        return when (tabs[position]) {
            InsertTab.GALLERY -> GalleryFragment()
            InsertTab.COLLECTION -> InsertCollectionFragment()
            InsertTab.STOCK -> StockFragment()
            InsertTab.GRAPHIC -> GraphicFragment()
        }
    }
}
