/*
 * Shows the templates of one category in a two-column list and returns the results to the calling
 * activity. onCreate starts loadTemplateCategory in the view model's scope. observeState then
 * collects categoriesState, and onCategoriesLoaded passes the first category's items to the Epoxy
 * controller, after merging in the removed image when one was given. onCreateView builds the
 * binding, which setupRecyclerView, onViewCreated and onDestroyView all rely on. Leaving by the
 * back button may return the loaded category, and onActivityResult forwards a received "uri" to
 * the caller.
 */
package editor.listeners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.home.PremiumViewModel
import arguments.withArgument
import base.BaseTemplateFragment
import background.home.TemplateCategoriesViewModel
import bindings.TemplateCategoryBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.c_2
import com.facebook.internal.q0
import ix.orFalse
import dimens.dpToPx
import common.collectIn
import extensions.trackingScreenLoaded
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util2.g0_2
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.melvovan.screen.home.category.TemplateCategoryItemController
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import templates.withRemovedImage
import tracking.EventSource
import extensions.setDebouncedClickListener

class TemplateCategoryFragment : BaseTemplateFragment() {
    /**
     * One view model instance serves as both the premium and the categories view model through the
     * two overrides below.
     */
    private val viewModel: TemplateCategoryDetailViewModel by viewModel()
    private lateinit var binding: TemplateCategoryBinding
    val eventSource = EventSource.TEMPLATE_CATEGORY
    /**
     * Optional argument; when present, onCategoriesLoaded routes the categories through
     * withRemovedImage.
     */
    private val rmbg by withArgument<RemovedImageData>("KEY_IMAGE")
    val selectedCategory by withArgument<MelvoVanHomeTemplateCategory>("KEY_CATEGORY")
    private val controller: TemplateCategoryItemController by lazy { TemplateCategoryItemController() }
    override val premiumViewModel: PremiumViewModel
        get() = viewModel
    override val templateCategoriesViewModel: TemplateCategoriesViewModel?
        get() = viewModel

    override fun observeState() {
        super.observeState()
        // Collected with viewLifecycleOwner, so each emission re-renders the list: first the
        // single passed category, then the loaded data.
        viewModel.categoriesState.collectIn(viewLifecycleOwner) {
            onCategoriesLoaded(it)
        }
    }

    override fun onBack() {
        // Only the first category counts; with an empty state no result is set, but the activity
        // still finishes.
        viewModel.categoriesState.value.firstOrNull()?.run {
            val dataSelected = selectedCategory
            // Null item lists count as 0. Example: the argument had 10 items and the loaded
            // category has 24, so RESULT_OK carries it under "data". With 10 or fewer loaded, no
            // result is set.
            if (dataSelected != null && this.items.orEmpty().size > dataSelected.items.orEmpty().size) {
                requireActivity().setResult(
                    Activity.RESULT_OK,
                    Intent().putExtras(c_2.e("data" to this))
                )
            }
        }

        requireActivity().finish()
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        val selected = selectedCategory
        // orFalse makes a missing category argument take the GridLayoutManager branch.
        if (selected?.let { g0_2.N(it) }.orFalse()) {
            // The staggered branch uses only 4 dp of right padding and adds a 12 dp horizontal
            // divider, unlike the plain grid branch.
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.rcvList.layoutManager = layoutManager
            binding.rcvList.setItemSpacingDp(12)
            binding.rcvList.setPadding(
                dpToPx(16f), binding.rcvList.paddingTop, dpToPx(4f), dpToPx(16f)
            )
            val itemDecoration =
                DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
            itemDecoration.setDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_horizontal_12dp)!!
            )
            binding.rcvList.addItemDecoration(itemDecoration)
        } else {
            val layoutManager = GridLayoutManager(requireContext(), 2)
            binding.rcvList.layoutManager = layoutManager
            binding.rcvList.setItemSpacingDp(12)
            binding.rcvList.setPadding(
                dpToPx(16f), binding.rcvList.paddingTop, dpToPx(16f), dpToPx(16f)
            )
        }

        // Routes controller actions: AddEmpty opens an empty layer, and SelectTemplate forwards
        // the tapped template.
        controller.setCallback { action ->
            when (action) {
                BaseListEpoxyController.BaseAction.AddEmpty -> {
                    onAddEmptyLayer()
                }

                is BaseListEpoxyController.BaseAction.SelectTemplate -> {
                    onTemplateSelected2(action.item)
                }

            }
        }
        binding.rcvList.setController(controller)
    }

    override fun onActivityResult(data: Intent?) {
        // Acts only when the returned intent holds a "uri" Uri, which it forwards tagged with
        // service "remove_background". Otherwise the screen stays open.
        data?.getParcelableExtra<Uri>("uri")?.run {
            activity?.setResult(
                Activity.RESULT_OK,
                Intent().putExtra("uri", this).putExtra("service", "remove_background")
            )
            activity?.finish()
        }
    }

    override fun onCategoriesLoaded(categories: List<MelvoVanHomeTemplateCategory>) {
        // Without a removed-image argument the loaded categories pass through unchanged.
        val list = rmbg?.let { img ->
            withRemovedImage(img, categories)
        } ?: categories
        // Only the first category's items are shown; an empty state gives an empty list.
        controller.setItems(list.firstOrNull()?.items.orEmpty())
    }

    /** Shows the loaded templates (EditorListenerLambda kind 0). */
    fun updateTemplates(templates: List<Template>) = controller.setItems(templates)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in viewModelScope, so the load is tied to the view model rather than the view.
        // Without a category argument nothing is loaded.
        selectedCategory?.let { category->
            viewModel.viewModelScope.launch {
                loadTemplateCategory(viewModel, category)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_template_category, container, false)
        // Tracks which required child view is being looked up, for the error message
        var id = R.id.ibBack
        val ibBack = q0.K(R.id.ibBack, view) as ImageButton?
        if (ibBack != null) {
            id = R.id.rcvList
            val rcvList = q0.K(R.id.rcvList, view) as EpoxyRecyclerView?
            if (rcvList != null) {
                id = R.id.toolbar
                if ((q0.K(R.id.toolbar, view) as Toolbar?) != null) {
                    id = R.id.tvTitle
                    val tvTitle = q0.K(R.id.tvTitle, view) as TextView?
                    if (tvTitle != null) {
                        // The toolbar is only checked for presence; the binding keeps the root,
                        // back button, list and title.
                        val root = view as LinearLayout
                        binding = TemplateCategoryBinding(root, ibBack, rcvList, tvTitle)
                        return root
                    }
                }
            }
        }
        // Reached when any lookup yields null; id then holds the ID of that view for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Detaching the adapter and clearing the recycled pool drops the list's views along with
        // the fragment's view.
        binding.rcvList.adapter = null
        binding.rcvList.recycledViewPool.clear()
        binding.rcvList.setRecycledViewPool(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button goes through onBack, so the category result is set before the activity
        // finishes.
        binding.ibBack.setDebouncedClickListener {
            onBack()
        }
        // The title is empty when there is no category argument or it has no titleName.
        binding.tvTitle.text = selectedCategory?.titleName ?: ""
        // A screen-load event with the TEMPLATE_CATEGORY source is logged each time the view is
        // created.
        trackingScreenLoaded(eventSource).log()
    }

    companion object
}
