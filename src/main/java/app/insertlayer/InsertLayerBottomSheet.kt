/*
 * Shows a bottom-sheet dialog where the user picks a layer source from paged tabs, then hands the
 * chosen item back as a fragment result. An Epoxy tab bar and a ViewPager2 fed by
 * InsertLayerPagerAdapter both use the same tabs list, so a tab's index in that list is also its
 * page position. The activity-scoped StockViewModel carries the selected tab, the stock title and
 * visibility, back requests and the picked Parcelable. When a Parcelable arrives, the sheet calls
 * sendResult and then dismisses. onCreateView must run before onViewCreated, because the binding
 * it builds is lateinit and every later step reads it.
 */
package app.insertlayer

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.helpers.AppHelpers
import app.lifecycle.observeWhenCreated
import app.remove.support.InsertLayerBinding
import extensions.setDebouncedClickListener
import ix.orFalse
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.c_2
import com.facebook.internal.q0
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import editor.listeners.TemplateSelectionLambda
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.TabEpoxyController

open class InsertLayerBottomSheet : BottomSheetDialogFragment() {

    /**
     * Scoped to the hosting activity, so any fragment that asks the activity's provider for
     * StockViewModel gets this same instance. The lazy mode is not synchronized, so read it on the
     * main thread only.
     */
    val viewModel: StockViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[StockViewModel::class.java]
    }

    /**
     * Called after the base dismissal handling on every dismiss, whether a button, a picked result
     * or the user closed the sheet.
     */
    var dismissCallback: (() -> Unit)? = null

    // Lazy dependencies
    val pagerAdapter by lazy { InsertLayerPagerAdapter(context as FragmentActivity, tabs) }

    /**
     * Built on first access from the open tabs property, so a subclass's tab list is what the bar
     * shows.
     */
    val tabController by lazy {
        TabEpoxyController().apply {
            setItems(tabs)
            setCallback(TemplateSelectionLambda(this@InsertLayerBottomSheet, 12))
        }
    }

    val screenHeight by lazy { resources.displayMetrics.heightPixels }
    /**
     * Half the screen height in pixels; for example, a 2400 px screen gives 1200. It is used as
     * the collapsed height and as the base for placing the bottom tab bar.
     */
    val peekHeight by lazy { screenHeight / 2 }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: InsertLayerBinding

    // UI
    open val title: String
        get() = if (isInsertMode) getString(R.string.common_insert_layer) else getString(R.string.common_replace_layer)

    /**
     * Prefers the title published by the view model and falls back to a mode-specific string when
     * that value is blank (empty or whitespace only).
     */
    open val stockTitle: String
        get() = viewModel.stockTitleFlow.value
            .takeIf { !it.isBlank() }
            ?: getString(
                if (isInsertMode) R.string.insert_layer_insert_stock_title
                else R.string.insert_layer_replace_stock_title
            )

    /**
     * This order fixes both the tab bar order and the page positions; updateTitle and
     * updateStockVisibility index it with the pager's current item.
     */
    open val tabs = listOf(InsertTab.GALLERY, InsertTab.GRAPHIC, InsertTab.STOCK)

    /**
     * The tab shown first; onViewCreated applies it to the tab bar, the view model and the pager.
     */
    var selectedTab = InsertTab.GALLERY

    open val analyticsName: String
        get() = if (isInsertMode) "INSERT_IMAGE" else "REPLACE_IMAGE"

    /**
     * Sends the picked item, paired with the key "data", through AppHelpers.sendFragmentResult
     * under the request key "InsertNewLayerBottomSheetFragment".
     */
    open fun sendResult(data: Parcelable) {
        AppHelpers.sendFragmentResult(c_2.e(Pair("data", data)), "InsertNewLayerBottomSheetFragment", this)
    }

    /**
     * getBoolean returns false when KEY_NEW_LAYER is absent, so only an explicit true selects
     * insert mode; a null arguments bundle goes through orFalse.
     */
    val isInsertMode: Boolean
        get() = arguments?.getBoolean("KEY_NEW_LAYER").orFalse()

    // Lifecycle
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)

    /**
     * Inflates without a parent, looks up each required child, and stops with the child's resource
     * name as soon as one is absent. It then fills the binding field by field.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.insert_new_layer_bottom_sheet_fragment, null, false)
        val layout = rootView as FrameLayout

        // Fails with the resource name of the first required view missing from the layout
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        val btnDone = q0.K(R.id.btn_done, rootView) as TextView? ?: missing(R.id.btn_done)
        val btnExpand = q0.K(R.id.btn_expand, rootView) as ImageView? ?: missing(R.id.btn_expand)
        val ivBack = q0.K(R.id.iv_back, rootView) as ImageView? ?: missing(R.id.iv_back)
        val ivClose = q0.K(R.id.iv_close, rootView) as ImageView? ?: missing(R.id.iv_close)
        val llBottomTab = q0.K(R.id.ll_bottom_tab, rootView) as LinearLayout? ?: missing(R.id.ll_bottom_tab)
        val rcvTab = q0.K(R.id.rcv_tab, rootView) as EpoxyRecyclerView? ?: missing(R.id.rcv_tab)
        val titleView = q0.K(R.id.title, rootView) as TextView? ?: missing(R.id.title)
        val titleFullScreen = q0.K(R.id.title_full_screen, rootView) as TextView? ?: missing(R.id.title_full_screen)
        val viewIndicator = q0.K(R.id.view_indicator, rootView) ?: missing(R.id.view_indicator)
        // view_top is only checked for presence; it is never stored in the binding.
        if (q0.K(R.id.view_top, rootView) as LinearLayout? == null) missing(R.id.view_top)
        val viewpager = q0.K(R.id.viewpager, rootView) as ViewPager2? ?: missing(R.id.viewpager)

        val newBinding = InsertLayerBinding(0)
        newBinding.root = layout
        newBinding.rootLayout = layout
        newBinding.btnDone = btnDone
        newBinding.btnExpand = btnExpand
        newBinding.ivBack = ivBack
        newBinding.ivClose = ivClose
        newBinding.llBottomTab = llBottomTab
        newBinding.rcvTab = rcvTab
        newBinding.title = titleView
        newBinding.titleFullScreen = titleFullScreen
        newBinding.viewIndicator = viewIndicator
        newBinding.viewpager = viewpager
        binding = newBinding
        return binding.root as FrameLayout
    }

    /**
     * Base handling runs first, and then the external callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Clears the dim flag on every start, so the content behind the sheet is not darkened
        // while it is shown.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup TabBar
        (binding.rcvTab as EpoxyRecyclerView).setController(tabController)
        (binding.rcvTab as EpoxyRecyclerView).setItemSpacingDp(8)
        // Keeps the tab-bar highlight and the shared view-model selection in step with selectedTab
        // before the pager is attached.
        tabController.setSelectedItem(selectedTab)
        viewModel.selectedTabFlow.value = selectedTab

        // Setup ViewPager
        (binding.viewpager as ViewPager2).apply {
            adapter = pagerAdapter
            // Swiping is off, so pages change only through programmatic setCurrentItem calls.
            isUserInputEnabled = false
            // With three tabs, a limit of 3 keeps every page alive, so switching tabs does not
            // recreate them.
            offscreenPageLimit = 3
            // If selectedTab is not in this sheet's tabs, indexOf gives -1 and page 0 is shown;
            // for example, GRAPHIC in ReplaceBackgroundSheet.
            setCurrentItem(tabs.indexOf(selectedTab).takeIf { it != -1 } ?: 0)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Both the back arrow and the title depend on whether the new page is the
                    // stock tab.
                    updateStockVisibility(position == tabs.indexOf(InsertTab.STOCK))
                    updateTitle()
                }
            })
        }

        // Button listeners
        (binding.btnExpand as ImageView).setDebouncedClickListener {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            Bundle()
        }

        (binding.btnDone as TextView).setDebouncedClickListener {
            dismiss()
            Bundle()
        }

        (binding.ivClose as ImageView).setDebouncedClickListener {
            dismiss()
            Bundle()
        }

        (binding.ivBack as ImageView).setDebouncedClickListener {
            // Back does not close the sheet; it only emits on dismissFlow for whatever collects
            // it.
            viewModel.dismissFlow.tryEmit(Unit)
            Bundle()
        }

        // The result is sent before dismiss, while the fragment is still attached.
        viewModel.parcelableFlow.observeWhenCreated(viewLifecycleOwner) {
            sendResult(it)
            dismiss()
        }

        // The view model can show or hide the back arrow from outside the sheet.
        viewModel.stockVisibleFlow.observeWhenCreated(viewLifecycleOwner) {
            updateStockVisibility(it)
        }

        // The payload is ignored; updateTitle re-reads stockTitleFlow.value itself.
        viewModel.stockTitleFlow.observeWhenCreated(viewLifecycleOwner) {
            updateTitle()
        }

        (dialog as BottomSheetDialog).behavior.apply {
            // The collapsed sheet shows half the screen.
            peekHeight = this@InsertLayerBottomSheet.peekHeight
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
                // Re-pins the bottom tab bar to the same y on every slide frame, so it stays put
                // while the sheet moves. For example, peekHeight 1200 with a 150 px bottom height
                // gives y = 1050.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    (binding.llBottomTab as LinearLayout).y = (peekHeight - resources.getDimensionPixelSize(R.dimen.insert_replace_layer_bottom_height)).toFloat()
                }
            })
        }

        // Runs once the dialog is shown, when the sheet's top position inside its container can be
        // read.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return@setOnShowListener
            // The sheet's top offset inside its container, used here as the status bar height.
            val statusBarHeight = bottomSheet.top
            // For example, a top of 80 plus a 150 px bottom height gives 230 px of bottom padding
            // on the pager.
            val bottomPadding = statusBarHeight + resources.getDimensionPixelSize(R.dimen.insert_replace_layer_bottom_height)
            (binding.viewpager as ViewPager2).setPadding(0, 0, 0, bottomPadding)
        }

        // Sizes the pager to the screen height minus the top-bar dimen (for example, 2400 − 200 =
        // 2200 px) and places the tab bar at the same y that onSlide uses.
        lifecycleScope.launch {
            (binding.viewpager as ViewPager2).updateLayoutParams<ViewGroup.LayoutParams> {
                height = screenHeight - resources.getDimensionPixelSize(R.dimen.insert_replace_layer_top_height)
            }
            (binding.llBottomTab as LinearLayout).y = (peekHeight - resources.getDimensionPixelSize(R.dimen.insert_replace_layer_bottom_height)).toFloat()
        }

        val eventName = "SNAP_BG_EDITOR_INSERT_REPLACE_" + analyticsName
        Bundle()
    }

    /**
     * The back arrow shows only when stock content is flagged visible and the pager is on the
     * stock tab, so the flag has no effect while another tab is current.
     */
    fun updateStockVisibility(isStockVisible: Boolean) {
        (binding.ivBack as ImageView).isVisible =
            isStockVisible && tabs[(binding.viewpager as ViewPager2).currentItem] == InsertTab.STOCK
    }

    /**
     * Both title views get the same text: stockTitle on the stock tab and title on every other
     * tab.
     */
    fun updateTitle() {
        val currentTitle = if (tabs[(binding.viewpager as ViewPager2).currentItem] == InsertTab.STOCK) {
            stockTitle
        } else {
            title
        }
        (binding.title as TextView).text = currentTitle
        (binding.titleFullScreen as TextView).text = currentTitle
    }
}
