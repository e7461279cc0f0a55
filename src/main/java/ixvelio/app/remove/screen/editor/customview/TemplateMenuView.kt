/*
 * Template picker that keeps a category tab strip in step with a horizontal template list.
 * setTemplateCategories flattens all categories into one TemplateItem list and records in
 * categoryToPositionMap the list index where each category starts; scrolling selects the tab of
 * the category at the first visible item, and selecting a tab scrolls the list to that category's
 * start. Both listeners read and write lastTabPosition, which stops each from undoing the other.
 * Template, revert, more and loading-retry clicks go to the PremiumResult set through setCallbacks
 * and are dropped while it is null.
 */
package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.internal.q0
import com.google.android.material.datepicker.e0_2
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItem
import viewholders.SixViewHolder

class TemplateMenuView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : ConstraintLayout(context, attrs) {
        val binding: SixViewHolder

        private var callbacks: PremiumResult? = null

        // Gets its items from setTemplateCategories and its selection from setSelectedTemplate;
        // its click callback is set once in init.
        private val controller = TemplateEpoxyController()

        // Becomes true on a template click; nothing here sets it back to false.
        var hasSelection = false

        var scrollTargetPosition = 0

        // Tab index last chosen by either listener, compared against to skip repeat work.
        private var lastTabPosition = 0

        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        val spacingDecoration = e0_2(context, 2)

        // Keyed by tab index; e.g. categories with 3, 0 and 2 items give {0=0, 1=3, 2=3}, so an
        // empty category shares the next one's start.
        val categoryToPositionMap = hashMapOf<Int, Int>()

        private var visibleItemCount = 0

        init {
            LayoutInflater.from(context).inflate(R.layout.editor_preview_template_menu_view, this)

            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

            val categoryTab = q0.K(R.id.category_tab, this) as TabLayout? ?: missingView(R.id.category_tab)
            val loading = q0.K(R.id.loading, this) as TemplateMenuLoadingView? ?: missingView(R.id.loading)
            val moreButton = q0.K(R.id.more_button, this) as LinearLayout? ?: missingView(R.id.more_button)
            val moreButtonDivider =
                q0.K(R.id.more_button_divider, this) as View? ?: missingView(R.id.more_button_divider)
            val revertButton =
                q0.K(R.id.revert_button, this) as AppCompatTextView? ?: missingView(R.id.revert_button)
            val revertButtonDivider =
                q0.K(R.id.revert_button_divider, this) as View? ?: missingView(R.id.revert_button_divider)
            val rvTemplate = q0.K(R.id.rv_template, this) as EpoxyRecyclerView? ?: missingView(R.id.rv_template)

            // setRevertButtonEnabled reads fourth as the revert button and setTemplateCategories
            // reads first and sixth as tabs and list; moreButton is reached only through its click
            // listener below.
            binding =
                SixViewHolder().apply {
                    first = categoryTab
                    second = loading
                    third = moreButtonDivider
                    fourth = revertButton
                    fifth = revertButtonDivider
                    sixth = rvTemplate
                }

            revertButton.setOnClickListener {
                callbacks?.onRevertButtonClick()
            }

            moreButton.setOnClickListener {
                callbacks?.onMoreButtonClick()
            }

            loading.setCallbacks(
                object : TemplateMenuCallbacks {
                    override fun onRetryRequested() {
                        callbacks?.onLoadingRetryRequested()
                    }
                },
            )

            controller.setCallback(
                object : TemplateEpoxyController.Callback {
                    override fun onClick(item: TemplateItem) {
                        // Set before the callback runs, so code in onSelectTemplate already sees
                        // true.
                        hasSelection = true
                        callbacks?.onSelectTemplate(
                            item.category,
                            item.section,
                            item.template.id,
                        )
                    }
                },
            )

            // The list uses the same layoutManager that the scroll and tab listeners read, so
            // their positions refer to this list.
            rvTemplate.layoutManager = layoutManager
            rvTemplate.setItemSpacingDp(6)
            rvTemplate.setController(controller)
        }

        fun setCallbacks(callbacks: PremiumResult?) {
            this.callbacks = callbacks
        }

        // As ClickDispatcher's retry reads them: the menu's listener, whose owner's callback is the one set above.
        val listener: TemplateMenuListenerImpl? get() = TemplateMenuListenerImpl(this)
        val callback: PremiumResult? get() = callbacks

        fun setRevertButtonEnabled(enabled: Boolean) {
            (binding.fourth as AppCompatTextView).isEnabled = enabled
        }

        // Null is passed through to clear the selection; otherwise only the template is given to
        // TemplateItem.
        fun setSelectedTemplate(template: Template?) {
            controller.setSelectedItem(
                template?.let { TemplateItem(template = it) },
            )
        }

        fun setTemplateCategories(categories: List<MelvoVanHomeTemplateCategory>) {
            val categoryTab = binding.first as TabLayout
            categoryTab.removeCallbacks { }
            // Drops the tab listener from any earlier call so reloads do not stack them.
            categoryTab.clearOnTabSelectedListeners()
            val rvTemplate = binding.sixth as EpoxyRecyclerView
            // Drops the scroll listener from an earlier call before a new one is added below,
            // along with any other scroll listener on the list.
            rvTemplate.clearOnScrollListeners()
            categoryTab.removeAllTabs()

            // Tabs are added in category order, so a tab's index is its category's index, which
            // categoryToPositionMap keys rely on.
            categories.map { it.titleName }
                .forEach {
                    val tab = categoryTab.newTab().apply { setText(it) }
                    tab.view.setOnClickListener { rvTemplate.stopScroll() }
                    categoryTab.addTab(tab)
                }

            val items = mutableListOf<TemplateItem>()
            categoryToPositionMap.clear()
            categories.forEachIndexed { index, category ->
                categoryToPositionMap[index] = items.size
                category.items
                    .orEmpty()
                    .map { item ->
                        TemplateItem(
                            category = category.id,
                            section = category.section.orEmpty(),
                            template = item,
                        )
                    }.also {
                        items.addAll(it)
                    }
            }
            controller.setItems(items)

            rvTemplate.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int,
                    ) {
                        // Returns RecyclerView.NO_POSITION (-1) when nothing is laid out; no start
                        // index is that small, so the listener returns.
                        val first = layoutManager.findFirstVisibleItemPosition()

                        // The category whose first item is the closest one at or before the first visible item.
                        val topCategoryPosition =
                            categoryToPositionMap.entries
                                .filter { it.value <= first }
                                .maxByOrNull { it.value }
                                ?.key ?: return

                        // E.g. with starts {0=0, 1=3, 2=5} and first visible item 4, starts 0 and
                        // 3 qualify and category 1 wins.
                        if (lastTabPosition != topCategoryPosition) {
                            lastTabPosition = topCategoryPosition
                            // select() calls onTabSelected, which returns at once because
                            // lastTabPosition already matches, so no jump scroll follows.
                            categoryTab.getTabAt(topCategoryPosition)?.select()
                        }
                    }
                },
            )

            categoryTab.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // Tabs selected while scrolling already match lastTabPosition.
                        if (tab!!.position == lastTabPosition) return
                        // Recorded before scrolling, so onScrolled calls from this jump that land
                        // on the same category leave the tabs alone.
                        lastTabPosition = tab.position
                        scrollTargetPosition = categoryToPositionMap[tab.position] ?: return
                        layoutManager.scrollToPositionWithOffset(scrollTargetPosition, 0)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                },
            )
        }
    }
