package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.home.PremiumViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import insertlayer.InsertLayerCollectionView

/**
 * A page of the insert-layer sheet listing categories [C] above the items [S] (the collection and graphic
 * pages): once its view is made the two lists get their controllers, an item picked goes to [onItemSelected],
 * and [observeViewModel] starts observing the page's view model. The items' controller is the one loaded
 * items are put into ([InsertLayerCollectionView]).
 */
abstract class BaseListFragment<C, S> : Fragment(), InsertLayerCollectionView {

    abstract fun provideViewModel(): PremiumViewModel

    abstract fun getCategoryController(): BaseListEpoxyController<C>

    abstract fun getShapeController(): BaseListEpoxyController<S>

    abstract fun getCategoryRecyclerView(): EpoxyRecyclerView

    abstract fun getShapeRecyclerView(): EpoxyRecyclerView

    abstract fun onItemSelected(item: S)

    /** A category picked; the pages keep every item listed. */
    open fun onCategorySelected(category: C) {}

    open fun observeViewModel() {}

    override val controller: BaseListEpoxyController<*>
        get() = getShapeController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getCategoryController().setCallback(::onCategorySelected)
        getShapeController().setCallback(::onItemSelected)
        getCategoryRecyclerView().setController(getCategoryController())
        getShapeRecyclerView().setController(getShapeController())
        provideViewModel()
        observeViewModel()
    }
}
