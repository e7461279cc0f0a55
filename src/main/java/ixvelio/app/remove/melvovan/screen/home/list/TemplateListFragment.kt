/*
 * Shows a template picker: a row of categories above a two-column staggered grid that holds the
 * templates of all categories. Categories come from the fragment arguments or the view model.
 * onCategoriesLoaded flattens them into grid items and, on the first non-empty delivery, launches
 * CategorySelectionJob, which calls scrollToCategory to bring the chosen category's templates into
 * view. Picking a template sets it as the activity's result and finishes the activity. binding is
 * assigned only in onCreateView, so every later use of it depends on that having run.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import ixvelio.app.remove.screen.photocollage.bottommenu.layout.ComponentProvider
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import args.FragmentArgs
import base.BaseTemplateFragment
import background.home.TemplateCategoriesViewModel
import click.ClickUtils
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.c_2
import com.facebook.internal.q0
import com.google.android.material.progressindicator.CircularProgressIndicator
import ad.bridge.AutoAiToolBinding
import dispatch.EventDispatcher
import app.view.DisplayUtils
import events.AppEvent
import insets.InsetsUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.home.PremiumViewModel
import scope.LifecycleLaunch
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.video.picker.LoadMoreAction
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.ListScrollListener
import org.koin.androidx.viewmodel.ext.android.viewModel

open class TemplateListFragment : BaseTemplateFragment() {
    /**
     * A single Koin view model backs both premiumViewModel and templateCategoriesViewModel, so
     * both getters return the same object, created on first access of value.
     */
    val viewModel2: Lazy<DrawScaledClothContinuation> = viewModel()
    /**
     * Dispatched through EventDispatcher each time onViewCreated runs.
     */
    val eventBus: AppEvent = AppEvent.TEMPLATE_LIST

    final override val premiumViewModel: PremiumViewModel
        get() = viewModel2.value

    /**
     * Fragment argument naming the category to open on. It is cleared once the first
     * auto-selection has read it.
     */
    var selectedCategoryId: String? by FragmentArgs.argument("selectedCategory")
    /**
     * Optional categories passed in the arguments; when present they seed the view model in
     * onCreate.
     */
    var categories: List<MelvoVanHomeTemplateCategory>? by FragmentArgs.argument("categories")

    /**
     * Cleared when scrollToCategory starts a programmatic scroll, and set again by
     * CategorySelectionJob one second after its initial selection.
     */
    @JvmField
    var scrollPending = false

    lateinit var binding: AutoAiToolBinding

    @JvmField
    var job: Job? = null

    val categoryController: TemplateCategoryController by lazy(ComponentProvider<TemplateCategoryController>(13) as () -> TemplateCategoryController)
    val templateController: TemplateController by lazy(ComponentProvider<TemplateController>(14) as () -> TemplateController)

    /**
     * Set when the initial selection job is launched, so later category deliveries never launch it
     * again for this fragment instance.
     */
    @JvmField
    var autoSelectDone = false

    final override val templateCategoriesViewModel: TemplateCategoriesViewModel
        get() = viewModel2.value

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Seeding happens before load(), so the flow already holds the passed categories when
        // loading begins.
        val cats = this.categories
        if (cats != null) {
            val categoriesViewModel: TemplateCategoriesViewModel = viewModel2.value
            categoriesViewModel.templateCategories.update { cats }
        }
        viewModel2.value.load()
    }

    final override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val inflate: View = layoutInflater.inflate(R.layout.fragment_template_list, viewGroup, false)
        // missingId moves to each id just before its lookup, so a null result makes the exception
        // name the first view that was not found. For example, it names R.id.loading when ibBack
        // resolves but the progress indicator does not.
        var missingId = R.id.ibBack
        val button = q0.K(R.id.ibBack, inflate) as ImageButton?
        if (button != null) {
            missingId = R.id.loading
            val circularProgressIndicator = q0.K(R.id.loading, inflate) as CircularProgressIndicator?
            if (circularProgressIndicator != null) {
                missingId = R.id.rcv_category
                val epoxyRecyclerView = q0.K(R.id.rcv_category, inflate) as EpoxyRecyclerView?
                if (epoxyRecyclerView != null) {
                    missingId = R.id.rcvList
                    val epoxyRecyclerView2 = q0.K(R.id.rcvList, inflate) as EpoxyRecyclerView?
                    if (epoxyRecyclerView2 != null) {
                        missingId = R.id.toolbar
                        val toolbar = q0.K(R.id.toolbar, inflate) as Toolbar?
                        if (toolbar != null) {
                            // The inflated root must be a ConstraintLayout, or this cast throws.
                            val constraintLayout = inflate as ConstraintLayout
                            binding = AutoAiToolBinding(
                                constraintLayout,
                                button,
                                circularProgressIndicator,
                                epoxyRecyclerView,
                                epoxyRecyclerView2,
                                toolbar,
                                12
                            )
                            return constraintLayout
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        InsetsUtils.applyStatusBarInset(binding.toolbar as Toolbar)
        ClickUtils.setOnClick(binding.ibBack as ImageButton, { closeScreen() })
        // Starts TemplateListStateCollector through LifecycleLaunch, which feeds view-model states
        // to TemplateListStateAction.
        LifecycleLaunch.launchOnView(this, TemplateListStateCollector(this))
        EventDispatcher.from(eventBus).dispatch()
    }

    final override fun onCategoriesLoaded(categories: List<MelvoVanHomeTemplateCategory>) {
        categoryController.setItems(categories)
        val templateController = this.templateController
        // Flattens the templates of every category into one grid list, in category order. Each
        // item is tagged with its category id and section; a null items list adds nothing, and a
        // null section becomes an empty string. Example: category A with 3 templates followed by B
        // with 2 gives 5 items, with positions 0 to 2 tagged A and 3 to 4 tagged B.
        val arrayList = ArrayList<TemplateItem>()
        for (category in categories) {
            val items = category.items ?: emptyList()
            arrayList.addAll(
                items.map { template ->
                    TemplateItem(
                        category.id,
                        category.section ?: "",
                        template
                    )
                }
            )
        }
        templateController.setItems(arrayList)
        if (!categories.isEmpty()) {
            // Auto-selection runs once, and only while nothing is selected. The argument id wins
            // over the first category's id. If neither exists, the method returns before
            // autoSelectDone is set, so a later delivery can still try.
            if (categoryController.getSelectedItem() == null && !autoSelectDone) {
                val categoryId = selectedCategoryId ?: categories.firstOrNull()?.id ?: return
                selectedCategoryId = null
                autoSelectDone = true
                // Selection and scrolling are deferred to CategorySelectionJob on lifecycleScope,
                // after both controllers have received their items above.
                lifecycleScope.launch(
                    block = CategorySelectionJob(
                        categoryId,
                        this,
                        categories
                    )
                )
            }
        }
    }

    override fun onTemplateSelected(template: Template, isPremium: Boolean, fromUser: Boolean) {
        // Returns RESULT_OK to the host activity and then finishes it; isPremium and fromUser do
        // not change this path.
        val intent = Intent()
        // The chosen template goes back under the key "selectedTemplate".
        requireActivity().setResult(Activity.RESULT_OK, intent.putExtras(c_2.e("selectedTemplate" to template)))
        closeScreen()
    }

    final override fun closeScreen() {
        requireActivity().finish()
    }

    final override fun setupViews() {
        // Wires the category row to categoryController with 8dp spacing. The grid goes to
        // templateController in a two-column staggered layout with 12dp spacing, 16dp left, 4dp
        // right and 16dp bottom padding, and its existing top padding kept.
        super.setupViews()
        categoryController.setCallback(TemplateListCallback(this, 1))
        (binding.rcvCategory as EpoxyRecyclerView).setItemSpacingDp(8)
        (binding.rcvCategory as EpoxyRecyclerView).setController(categoryController)
        // Two vertical spans.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Spans are not rebalanced after scrolling.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
        (binding.rcvList as EpoxyRecyclerView).layoutManager = staggeredGridLayoutManager
        (binding.rcvList as EpoxyRecyclerView).setItemSpacingDp(12)
        (binding.rcvList as EpoxyRecyclerView).setPadding(
            DisplayUtils.dpToPx(16.0f),
            (binding.rcvList as EpoxyRecyclerView).paddingTop,
            DisplayUtils.dpToPx(4.0f),
            DisplayUtils.dpToPx(16.0f)
        )
        // A horizontal divider decoration with the 12dp divider drawable is added to the grid. The
        // drawable is forced non-null, so a missing resource throws here.
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_horizontal_12dp)!!
        dividerItemDecoration.setDrawable(drawable)
        (binding.rcvList as EpoxyRecyclerView).addItemDecoration(dividerItemDecoration)
        // The grid callback, scroll listener and load-more action each receive this fragment as
        // their first argument.
        templateController.setCallback(TemplateListCallback(this, 0))
        (binding.rcvList as EpoxyRecyclerView).setController(templateController)
        (binding.rcvList as EpoxyRecyclerView).addOnScrollListener(ListScrollListener(this, 1))
        templateController.setLoadMoreCallback(LoadMoreAction(this, 2))
    }

    @JvmName(name = "scrollToCategory")
    fun scrollToCategory(
        melvoVanHomeTemplateCategory: MelvoVanHomeTemplateCategory,
        index: Int
    ) {
        // Cleared first so the flag stays false for the whole programmatic scroll;
        // CategorySelectionJob sets it back later.
        scrollPending = false
        // currentIndex is the position of the category selected before this call. It defaults to 0
        // when nothing is selected or the selection is not among the controller's items.
        val selectedItem = categoryController.getSelectedItem()
        var currentIndex = 0
        if (selectedItem != null) {
            val indexOf = categoryController.getItems().indexOf(selectedItem)
            if (indexOf >= 0) {
                currentIndex = indexOf
            }
        }
        val staggeredGridLayoutManager =
            (binding.rcvList as EpoxyRecyclerView).layoutManager as StaggeredGridLayoutManager
        val spanCount = staggeredGridLayoutManager.spanCount
        val items = templateController.getItems()
        // First and last grid positions of the category's templates. A category with no templates
        // gives -1, and nothing scrolls.
        val indexOfLast: Int =
            items.indexOfLast { item -> item.category == melvoVanHomeTemplateCategory.id }
        if (indexOfLast >= 0) {
            val indexOfFirst: Int =
                items.indexOfFirst { item -> item.category == melvoVanHomeTemplateCategory.id }
            if (indexOfFirst >= 0) {
                // Aim at the middle of the category's templates, one row above it
                val position: Int = ((indexOfFirst + indexOfLast) / 2) - spanCount
                // A negative target leaves the grid where it is. For example, templates at 0 to 3
                // with 2 spans give 1 - 2 = -1.
                if (position >= 0) {
                    // Neighbouring tabs scroll smoothly, distant ones jump
                    if (Math.abs(index - currentIndex) <= 1) {
                        (binding.rcvList as EpoxyRecyclerView).smoothScrollToPosition(position)
                    } else {
                        (binding.rcvList as EpoxyRecyclerView).scrollToPosition(position)
                    }
                }
            }
        }
    }
}
