/*
 * Shows the stock sub-menu: a search bar above two Epoxy lists, with only one list visible at a
 * time. binding.first gets the collection controller and binding.second the photo controller.
 * onCreateView builds the binding, so setupViews, setupObservers and the two mode methods must run
 * after it. Two lazily created view models back the screen, and subMenuViewModel hands the
 * collection one to the base class. showStockResults and updateEmptyState switch between the lists
 * and write the query state into StockViewModel's flows. StockFragmentCallback instances 0 to 5
 * receive search events and flow emissions.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import base.SubMenuFragment
import app.holder.EditorSubMenuStockBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.internal.q0
import app.flow.launchWhenCreated
import app.premium.LambdaDispatch as ViewModelFactoryLambda
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.SearchView
import app.insertlayer.StockViewModel
import kotlin.LazyThreadSafetyMode

class StockFragment : SubMenuFragment() {

    lateinit var binding: EditorSubMenuStockBinding

    /**
     * Created on first access by StockLambdaDispatcher kind 0, which reads the ViewModelStore from
     * the owner wrapper built here. NONE means no locking, so the first access must stay on one
     * thread, normally the main thread.
     */
    private val collectionViewModel: StockCollectionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        StockLambdaDispatcher(0, this, StockViewModelOwner(this, 1)).invoke() as StockCollectionViewModel
    }

    /**
     * Built on first access by kind 29 of the aliased dispatcher. It uses owner wrapper 0, where
     * the collection model uses wrapper 1. Like that model, it is created without synchronization.
     */
    val viewModel: StockViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelFactoryLambda(29, this, StockViewModelOwner(this, 0)).invoke() as StockViewModel
    }

    /**
     * Uses the default synchronized lazy. Factory index 0 yields the controller for the collection
     * list, and index 1 below yields the one for the photo list.
     */
    val collectionController: StockCollectionController by lazy {
        StockControllerFactory(this, 0).invoke() as StockCollectionController
    }
    val photoController: StockPhotoController by lazy {
        StockControllerFactory(this, 1).invoke() as StockPhotoController
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false, so the root is returned unattached for
        // the fragment to add. It is later cast to LinearLayout, so the layout's root must be one.
        val inflateRoot = inflater.inflate(R.layout.editor_sub_menu_stock_fragment, null, false)

        // Each required child is looked up in the inflated root. A null result stops view creation
        // with an NPE naming the missing resource, so the layout ids and this binding must stay in
        // step.
        val rcvCollection = q0.K(R.id.rcv_collection, inflateRoot) as EpoxyRecyclerView?
        if (rcvCollection == null) {
            throw NullPointerException("Missing required view with ID: " + inflateRoot.resources.getResourceName(R.id.rcv_collection))
        }
        val rcvPhoto = q0.K(R.id.rcv_photo, inflateRoot) as EpoxyRecyclerView?

                if (rcvPhoto == null) {
                    throw NullPointerException("Missing required view with ID: " + inflateRoot.resources.getResourceName(R.id.rcv_photo))
                }
                val searchView = q0.K(R.id.search_view, inflateRoot) as SearchView?
                        if (searchView == null) {
                            throw NullPointerException("Missing required view with ID: " + inflateRoot.resources.getResourceName(R.id.search_view))
                        }
        // Assigns the lateinit binding. setupViews, showStockResults and updateEmptyState read it,
        // so calling any of them before this line throws.
        binding = EditorSubMenuStockBinding(inflateRoot as LinearLayout, rcvCollection, rcvPhoto, searchView)
        return inflateRoot
    }

    override fun setupViews() {
        // prepareViews runs before either list gets its controller or the search bar its
        // listeners.
        prepareViews()
        (binding.first as EpoxyRecyclerView).setItemSpacingDp(8)
        (binding.first as EpoxyRecyclerView).setController(collectionController)
        (binding.second as EpoxyRecyclerView).setController(photoController)
        val searchView = binding.third as SearchView
        // Callback 0 receives text changes, and callback 1 below receives an explicit search
        // action.
        searchView.setTextChangeListener(StockFragmentCallback(this, 0))
        searchView.setPerformSearch(StockFragmentCallback(this, 1))
        // Every setup starts in collection mode with an empty query.
        showStockResults()
    }

    /**
     * The first call here triggers creation of the lazy collection view model.
     */
    override fun subMenuViewModel(): StockCollectionViewModel {
        return collectionViewModel
    }

    /**
     * Collection mode shows the collection list and search bar and hides the photo list. It then
     * clears the blank flag and resets the query to an empty string.
     */
    fun showStockResults() {
        (binding.first as EpoxyRecyclerView).visibility = View.VISIBLE
        (binding.second as EpoxyRecyclerView).visibility = View.GONE
        (binding.third as SearchView).visibility = View.VISIBLE
        viewModel.blankQueryFlow.value = false
        viewModel.queryFlow.value = ""
    }

    /**
     * Photo mode shows the photo list. The search bar is hidden only when its text is blank, and
     * blankQueryFlow gets the same test. For example, text "  " gives GONE and true, while "cat"
     * gives VISIBLE and false.
     */
    fun updateEmptyState() {
        (binding.first as EpoxyRecyclerView).visibility = View.GONE
        (binding.second as EpoxyRecyclerView).visibility = View.VISIBLE
        val searchView = binding.third as SearchView
        searchView.visibility = if (searchView.getText().isBlank()) View.GONE else View.VISIBLE
        viewModel.blankQueryFlow.value = (binding.third as SearchView).getText().isBlank()
    }

    override fun setupObservers() {
        super.setupObservers()
        // Collection is tied to viewLifecycleOwner rather than the fragment, so it follows the
        // view's lifetime. Each of the four flows has its own callback index, 2 to 5.
        collectionViewModel.itemsFlow.launchWhenCreated(viewLifecycleOwner, StockFragmentCallback(this, 2))
        collectionViewModel.statusFlow.launchWhenCreated(viewLifecycleOwner, StockFragmentCallback(this, 3))
        viewModel.photosFlow.launchWhenCreated(viewLifecycleOwner, StockFragmentCallback(this, 4))
        viewModel.statusFlow.launchWhenCreated(viewLifecycleOwner, StockFragmentCallback(this, 5))
    }
}
