/*
 * Editor panel listing background collections as a category list and an image list, both driven by
 * Epoxy controllers from ControllerProvider. Its own view model supplies the load state and is
 * handed to the base class, while selections go to a stock view model shared at activity scope.
 * binding must be set in onCreateView before the recycler-view getters or observeViewModel run.
 */
package collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.c_2
import app.insertlayer.StockViewModel
import app.home.PremiumViewModel
import ixvelio.app.remove.screen.picker.ClickActionHandler
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockLambdaDispatcher
import app.flow.launchWhenCreated
import viewbinding.RatioItemBinding

class InsertCollectionFragment : BaseListFragment<ImageGraphicCategory, ImageGraphicShape>() {

    lateinit var binding: RatioItemBinding

    // Scoped to this fragment
    val viewModel by lazy(LazyThreadSafetyMode.NONE, StockLambdaDispatcher(17, this, FragmentProvider(this, 1)))

    // Scoped to the hosting activity
    val stockViewModel by lazy(LazyThreadSafetyMode.NONE, StockLambdaDispatcher(16, this, FragmentProvider(this, 0)))
    /**
     * Default lazy is synchronized, and each fragment instance builds its controllers once, on
     * first access.
     */
    val categoryController by lazy(ControllerProvider(0))
    val collectionController by lazy(ControllerProvider(1))

    /**
     * The cast relies on StockLambdaDispatcher with kind 17 producing an
     * InsertCollectionViewModel; any other type throws ClassCastException.
     */
    override fun provideViewModel(): PremiumViewModel = viewModel as InsertCollectionViewModel

    override fun observeViewModel() {
        super.observeViewModel()
        val state = (viewModel as InsertCollectionViewModel).loadState
        // Subscribes against viewLifecycleOwner, which exists only while the view does, so this
        // must run after onCreateView.
        state.launchWhenCreated(viewLifecycleOwner, ClickActionHandler(this, 10))
    }

    override fun getCategoryController(): CollectionCategoryEpoxyController = categoryController as CollectionCategoryEpoxyController

    override fun getShapeController(): CollectionEpoxyController = collectionController as CollectionEpoxyController

    /**
     * The category list is firstView and the image list is secondView; both getters throw
     * UninitializedPropertyAccessException before onCreateView sets binding.
     */
    override fun getCategoryRecyclerView(): EpoxyRecyclerView = binding.firstView as EpoxyRecyclerView
    override fun getShapeRecyclerView(): EpoxyRecyclerView = binding.secondView as EpoxyRecyclerView

    /**
     * The selection goes to the activity-scoped view model, then lastPath is passed to c_2.e under
     * the key "url".
     */
    override fun onItemSelected(item: ImageGraphicShape) {
        (stockViewModel as StockViewModel).shapeSelection.select(item)
        val lastPath = item.lastPath
        c_2.e(
            "url" to lastPath
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RatioItemBinding.inflate(inflater)
        return binding.rootView as LinearLayout
    }
}
