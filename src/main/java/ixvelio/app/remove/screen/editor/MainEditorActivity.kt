package ixvelio.app.remove.screen.editor

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.z0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.home.BaseActivity
import app.billing.CounterManager as ServiceCatalog
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.ViewSizeResolver
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.c_2
import com.google.android.material.textfield.g_2
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.dialog.OptionsDialog as ProPresetDialog
import app.dialog.DailyLimitDialogFragment as PremiumDialog
import app.editor.ActivityResultHandler
import app.editor.ApplyServiceTask
import app.editor.EditorTab
import app.editor.EditorViewModel
import app.editor.MenuViewCollector
import app.editor.ToolbarClickListener as EditorClickListener
import app.editor.ActivityUiObserver as EditorStateObserver
import app.editor.MenuStateCollector as ImageDataObserver
import app.editor.EditorPreviewCallbacks as EditorActionListener
import app.editor.EditorCallbacks as EditorMenuCallbacks
import app.editor.MenuAdjustCollector as AdjustStateObserver
import app.editor.TopAppBarObserver as BottomToolbarObserver
import app.editor.SavePopupObserver as WatermarkObserver
import app.editor.WireSuggestionScanner as RemoveWireTask
import app.editor.TextSuggestionScanner as RemoveTextTask
import common.repeatOnStarted as launchOnLifecycle
import app.editor.UnInitializedState
import app.editor.StickerDownloadObserver
import app.editor.StickerReadyObserver
import app.editor.collector.StateCallbackAdapter
import insets.InsetsUtils
import insets.applyNavigationBarPadding
import kh.RkXu.HpiafCVijVUcP
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.service.ServiceConfig2 as EditorService
import org.koin.androidx.viewmodel.ext.android.viewModel
import overlay.OverlayController
import overlay.OverlayPosition
import results.ProPresetResultListener
import editormenu.EditorMenuModel as EditorSession
import app.auth.ScreenFactory as OverlayContentFactory
import app.auth.ScreenFactory as SessionFactory
import ixvelio.app.remove.R
import app.editor.EditorAction2
import app.editor.ActivityFlowCollector as EditorStartupTask
import app.editor.OpenTemplateCoroutine as PrepareTemplateTask
import templates.createLayersWithRemovedImage as buildLayers
import ixvelio.app.remove.screen.editor.addtext.EditorTextInputActivity
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle
import ixvelio.app.remove.melvovan.data.template.Template
import ix.isNetworkAvailable
import app.remove.support.MainEditorBinding as ActivityMainEditorBinding
import app.remove.support.MultiRoleHolder as TabSelectedCallback

class MainEditorActivity : BaseActivity() {

    /**
     * No locking: the binding is only touched from the main thread, and the first access (in
     * onCreate) inflates the layout.
     */
    val binding: ActivityMainEditorBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainEditorBinding.inflate(layoutInflater)
    }
    override val viewModel: EditorViewModel by viewModel()

    /** The binding, under the call form BitmapApplyAction reads it by. */
    fun binding(): ActivityMainEditorBinding = binding

    var overlayController: OverlayController? = null

    /**
     * Result launchers are property initialisers so they are registered at construction, before
     * the activity reaches STARTED, as registerForActivityResult requires.
     */
    val layerEditorLauncher = registerForActivityResult(z0_2(2), ActivityResultHandler(this, 0))

    /** Hands on the picked photo's states (ScreenEventHandler): a prepared photo opens its tool. */
    @Suppress("UNCHECKED_CAST")
    val pickerController by lazy(EditorAction2(this, 1) as () -> service.PickerService)

    val cutoutLauncher = registerForActivityResult(z0_2(2), ActivityResultHandler(this, 1))

    val galleryLauncher = registerForActivityResult(z0_2(2), ActivityResultHandler(this, 2))

    val textInputLauncher = registerForActivityResult(z0_2(2), ActivityResultHandler(this, 3))

    val exportLauncher = registerForActivityResult(z0_2(2), ActivityResultHandler(this, 4))

    var isInitialState = true
    var isInitialLoad = true
    /** The TEXT tab opens the text screen on its first visit only. */
    var isFirstTextOpen = true
    /** The tabs shown in the tab bar, in tab order. */
    private var tabLists: List<EditorTab> = EditorTab.entries

    val editorSession: EditorSession by lazy { SessionFactory(18)() as EditorSession }

    fun showProPresetDialog() {
        val fragmentManager = supportFragmentManager
        val selectedTitle = getString(R.string.pro_preset_popup_title_pro_filter)
        // The listener uses the same key as the dialog tag and is registered before showing, so
        // the result is delivered to this activity's lifecycle.
        fragmentManager.setFragmentResultListener(
            "pro_preset_dialog", this,
            ProPresetResultListener(17, EditorAction2(this, 2), EditorAction2(this, 3))
        )
        val dialog = ProPresetDialog()
        val arguments = Bundle()
        arguments.putString("title", selectedTitle)
        dialog.arguments = arguments
        dialog.show(fragmentManager, "pro_preset_dialog")
    }

    fun openTextInput(text: String, textStyle: EditorTextStyle, tabPosition: Int) {
        val intent = Intent(this, EditorTextInputActivity::class.java)
        intent.putExtra("text_value", text)
        intent.putExtra("text_style", textStyle)
        intent.putExtra("tab_position", tabPosition)
        textInputLauncher.launch(intent)
    }

    fun selectTemplate(template: Template) {
        viewModel.setPendingTemplate(template)
        // Without a removed image the template is prepared first; otherwise the layer editor opens
        // straight away.
        if (viewModel.uiState.value.removedImageData == null) {
            lifecycleScope.launch(block = PrepareTemplateTask(this, template))
        } else {
            openLayerEditor()
        }
    }

    fun openLayerEditor() {
        // Returns without launching if either the template or the removed image is still null.
        val current = viewModel.uiState.value.template ?: return
        val removedImageData = viewModel.uiState.value.removedImageData ?: return
        // Layers are rebuilt from the current removed image on each launch, and are set on a copy
        // of the stored template.
        val template = current.copy(concepts = buildLayers(removedImageData, current))
        val intent = Intent(this, LayerEditorActivity::class.java).putExtra("data", template as android.os.Parcelable)
            .putExtra("ARG_BACKGROUND_SELECTED", false).putExtra("ARG_BACKGROUND_STOCK_OPEN", false)
        layerEditorLauncher.launch(intent)
    }

    fun launchService(serviceId: String) {
        val editorViewModel = viewModel
        editorViewModel.setSelectedService(serviceId)
        val removeState = editorViewModel.removeState
        when (serviceId) {
            "remove_text" -> {
                Firebase.analytics.logEvent("REMOVE_OBJECT_AUTOAI_TEXT_LAUNCH", Bundle())
                // Only starts from StartState, so repeated taps while a removal is already running
                // do not launch a second task.
                if (removeState.value.textEraseState == UnInitializedState.INSTANCE) {
                    editorViewModel.viewModelScope.launch(block = RemoveTextTask(editorViewModel))
                }
            }

            "remove_wire" -> {
                Firebase.analytics.logEvent("REMOVE_OBJECT_AUTOAI_WIRE_LAUNCH", Bundle())
                if (removeState.value.wireEraseState == UnInitializedState.INSTANCE) {
                    // Wire removal needs the network; when it is unavailable, failState is set
                    // instead of launching the task.
                    if (!isNetworkAvailable(editorViewModel.context)) {
                        removeState.update { it.copy(hasError = true) }
                    } else {
                        editorViewModel.viewModelScope.launch(block = RemoveWireTask(editorViewModel))
                    }
                }
            }

            else -> editorViewModel.viewModelScope.launch(block = ApplyServiceTask(editorViewModel, serviceId))
        }
    }

    fun selectService(service: EditorService?) {
        if (service == null) return
        val serviceId = service.id
        // A limited service shows the premium dialog, resets the editor state and stops here
        // without changing tabs.
        if (viewModel.isUsageLimited(serviceId)) {
            PremiumDialog().apply {
                arguments = c_2.e("service" to "editor_preview", "media_type" to "photo")
                show(supportFragmentManager, null)
            }
            viewModel.resetServiceState()
            return
        }
        viewModel.resetServiceState()
        val toolTab = when (serviceId) {
            HpiafCVijVUcP.FsOKlJ -> EditorTab.ADJUST
            "add_text" -> EditorTab.TEXT
            "filters" -> EditorTab.FILTERS
            "assistant" -> EditorTab.ASSISTANT
            "stickers" -> EditorTab.STICKERS
            else -> null
        }

        val toolTabIndex = toolTab?.let { tabLists.indexOf(it) }
        if (toolTabIndex != null) {
            lifecycleScope.launch {
                // The tab is selected 100 ms later on the lifecycle scope, after resetEditorState
                // above has run; the job is cancelled if the activity is destroyed first.
                delay(100)
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(toolTabIndex))
            }
            // Tool tabs only switch the tab: no service is launched and the service list is not
            // scrolled.
            return
        }

        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0), true)

        launchService(serviceId)

        // Scroll the service list to the launched service
        val menuView = binding.menuView
        val position = menuView.servicesController.services.indexOfFirst { it.id == serviceId }
        // indexOfFirst gives -1 when the service is not in the list, and then nothing is scrolled.
        if (position != -1) {
            (menuView.binding.servicesList as EpoxyRecyclerView).smoothScrollToPosition(position)
        }
    }

    fun updateLayoutVisibility(canvasShowing: Boolean) {
        // Once the canvas has been shown, isInitialState stays false; nothing here sets it back to
        // true.
        if (canvasShowing) {
            isInitialState = false
        }
        // The tab position is read as an index into the visible tab list.
        val selectedTab = tabLists[binding.tabLayout.selectedTabPosition]
        val isFilters = selectedTab == EditorTab.FILTERS
        // The control bar and filter bar are visible only while the canvas is showing and the
        // Filters tab is selected.
        binding.controlBar.visibility = if (canvasShowing && isFilters) View.VISIBLE else View.GONE
        binding.filterBar.visibility = if (canvasShowing && isFilters) View.VISIBLE else View.GONE
        // While the canvas is showing the watermark is always hidden. Otherwise it is shown only
        // when showWatermark is true and the UI state does not hide it.
        if (canvasShowing) {
            findViewById<View>(R.id.watermark_container)?.visibility = View.GONE
        } else {
            findViewById<View>(R.id.watermark_container)?.visibility =
                if (!viewModel.watermarkEnabled.value || viewModel.uiState.value.hidesWatermark()) View.GONE
                else View.VISIBLE
        }
    }

    /**
     * Shows the editor state (the observer of editorState hands each one here): the photo, the menus, the filter's
     * slider and Pro banner, and the texts and stickers of its history step (StateCallbackAdapter kind 15).
     */
    fun updateUi(state: app.editor.EditorUiState) {
        StateCallbackAdapter(2, this, MainEditorActivity::class.java, "updateUi", "updateUi(Lapp/editor/EditorUiState;)V", 4, 15).invoke(state, null)
    }

    /** True while the filter's intensity slider is held (its touch listener, OverlayTouchListener, is cut): kind 15 keeps it up then. */
    var isAdjustingFilter = false

    /** Kind 15's photo on the canvas: the one the canvas was just given (setPreviewImage), so it hands on. */
    fun updatePreviewImage(canvas: ixvelio.app.remove.screen.editor.customview.EditorCanvasView, uri: android.net.Uri) = canvas.setPreviewImage(uri)

    /** The filter's intensity slider (the control bar) shown or hidden, as kind 15 decides. */
    fun setIntensitySliderVisible(visible: Boolean) {
        binding.controlBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Kind 15's preview: the photo of the state (its uri) on the canvas. */
    fun showPreview(uri: android.net.Uri) = binding.canvasView.setPreviewImage(uri)

    /** Shows undo, redo, the save button's state and count, and compare as the history allows (StateCallbackAdapter kind 16). */
    fun updateTopAppBar(state: app.editor.TopAppBarUiState) {
        StateCallbackAdapter(2, this, MainEditorActivity::class.java, "updateTopAppBar", "updateTopAppBar(Lapp/editor/TopAppBarUiState;)V", 4, 16).invoke(state, null)
    }

    /** Shows the saved popup once for a save that asks for it (StateCallbackAdapter kind 17). */
    fun showSaveDonePopupIfNeeded(state: app.editor.SaveUiState) {
        StateCallbackAdapter(2, this, MainEditorActivity::class.java, "showSaveDonePopupIfNeeded", "showSaveDonePopupIfNeeded(Lapp/editor/SaveUiState;)V", 4, 17).invoke(state, null)
    }

    /**
     * Shows remove_text / remove_wire: the scanning message, and the found mask over the photo with the Remove button
     * (the mask hint) once scanned; any other service hides them (StateCallbackAdapter kind 10).
     */
    fun updateRemoveTextWireViews(state: app.editor.RemoveTextWireUiState) {
        StateCallbackAdapter(2, this, MainEditorActivity::class.java, "updateRemoveTextWireViews", "updateRemoveTextWireViews(Lapp/editor/RemoveTextWireUiState;)V", 4, 10).invoke(state, null)
    }

    /**
     * Shows what a remove_text / remove_wire scan found (a DetectionResult) over the photo; it goes
     * after 3 s or a tap, the dismiss clearing pendingResult (EditorAction2's case 0). Null shows nothing.
     */
    suspend fun showTopMessage(result: Any?) {
        val detection = result as? app.editor.DetectionResult ?: return
        val controller = overlayController ?: return
        controller.show(R.layout.editor_top_message) {
            it.findViewById<android.widget.ImageView>(R.id.top_message_icon).setImageResource(detection.iconRes)
            it.findViewById<android.widget.TextView>(R.id.top_message_text).setText(detection.textRes)
        }
        delay(3000)
        controller.dismiss()
    }

    /** The scan's loading message once the screen is started (StateCallbackAdapter kind 10). */
    suspend fun showProcessingMessage(state: app.editor.RemoveTextWireUiState) = app.editor.runWhenStarted(this, state)

    /** The loading dialog with [message] (the remove steps' progress). */
    fun showLoadingMessage(message: String) = showLoadingWithTitle(message)

    /** Shows the template menu's list state (StateCallbackAdapter kind 13). */
    fun updateMenuTemplateListUi(state: app.editor.PageState) {
        StateCallbackAdapter(2, this, MainEditorActivity::class.java, "updateMenuTemplateListUi", "updateMenuTemplateListUi(Lapp/editor/PageState;)V", 4, 13).invoke(state, null)
    }

    /**
     * Shows the assistant's progress in the loading dialog: its analysis (loadingMessage) or the tool it
     * applies (its caption); with neither, the dialog goes. Cut to build early: StateCallbackAdapter(this,
     * 12) does this and the assistant menu's tool groups; its case stays cut (menuView.menuAssistant,
     * AiProcessingBinding and ShimmerLoadingView are not in the tree).
     */
    fun updateAssistantUi(state: app.editor.AssistantUiState) {
        val request = state.applyingToolMessage
        val message = if (request != null || state.loadingMessage != null) {
            request?.caption ?: getString(R.string.ai_suggest_tool_loading_message)
        } else {
            null
        }
        if (message != null) {
            if (loadingDialog == null) showLoadingWithTitle(message)
        } else {
            dismissLoadingDialog()
            // The next message makes a fresh dialog.
            loadingDialog = null
        }
    }

    /**
     * Shows the sticker tabs in the sticker menu; an empty list leaves the menu as it is. Cut to build
     * early: StateCallbackAdapter(this, 14) does this (with its recent tab first) once it compiles.
     */
    fun updateStickerMenuUi(tabs: Any?) {
        if (tabs is List<*> && tabs.isNotEmpty()) binding.menuView.setAllTools(tabs)
    }

    /** The look-up filter of the picked LUT, kept while the editor shows. */
    private val lutFilter by lazy { jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter() }

    fun lookupFilter() = lutFilter

    /** Shows the photo through the adjustments as the adjust menu has them now. */
    suspend fun updatePreviewBackground() {
        kotlinx.coroutines.coroutineScope { app.editor.ApplyLutFilterCoroutine(this@MainEditorActivity).invoke(this) }
    }

    /** Goes back to the photo as it was opened, with no history (EditorAction2's case 5). */
    fun revertToOriginal() {
        EditorAction2(this, 5).invoke()
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /** A tab switch refused while the editor is busy. */
        @JvmStatic
        fun showBusyMessage(activity: MainEditorActivity) {
            android.widget.Toast.makeText(activity, R.string.editor_busy_message, android.widget.Toast.LENGTH_SHORT).show()
        }

        /** Opens the premium plans (the editor's Pro filters). */
        @JvmStatic
        fun openPremium(activity: android.app.Activity) {
            activity.startActivity(app.premium.PremiumPlanIntents.createIntent(activity, "select_filter"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val topAppBar = binding.topAppBar
        val tabLayout = binding.tabLayout
        InsetsUtils.applyStatusBarInset(topAppBar)
        applyNavigationBarPadding(tabLayout)

        setContentView(binding.root)

        binding.topAppBar.setOnClicksListener(EditorActionListener(this))
        binding.menuView.setSelectedTab(EditorTab.TOOLS)
        val menuView = binding.menuView
        menuView.setCallbacks(EditorActionListener(this))
        menuView.setTextMenuCallbacks(EditorMenuCallbacks(this))
        binding.menuView.menuAdjust.adjustListener = EditorActionListener(this)
        binding.menuView.menuTemplate.setCallbacks(EditorActionListener(this))
        // Cut to build early (EditorMenuView has no menuAssistant, the assistant menu, in the tree): binding.menuView.menuAssistant.setCallbacks(EditorMenuCallbacks(this)).

        // The assistant tab is only shown when the assistant service is available
        val hasAssistant = ServiceCatalog.services().map { it.id }.contains("assistant")
        // tabLists drives both the tab labels and the selection callback, so tab positions are
        // looked up in tabLists rather than in EditorTab.entries.
        tabLists = if (hasAssistant) EditorTab.entries else EditorTab.entries.filter { it != EditorTab.ASSISTANT }
        binding.tabLayout.setTabsWithIcons(tabLists.map { Pair(getString(it.titleRes), it.iconRes) })
        binding.tabLayout.getTabAt(1)?.select()
        binding.tabLayout.setOnTabSelectedCallback(TabSelectedCallback(20, tabLists, this))

        val selectedService = intent.getStringExtra("service")

        // The "service" extra picks the starting tab; any other value, or none, opens Tools.
        when (selectedService) {
            "filters" -> {
                val filtersSelectedIndex = tabLists.indexOf(EditorTab.FILTERS)
                val toolFiltersTab = binding.tabLayout.getTabAt(filtersSelectedIndex)
                binding.tabLayout.selectTab(toolFiltersTab, true)
            }
            "assistant" -> {
                val assistantSelectedIndex = tabLists.indexOf(EditorTab.ASSISTANT)
                val toolAssistantTab = binding.tabLayout.getTabAt(assistantSelectedIndex)
                binding.tabLayout.selectTab(toolAssistantTab, true)
            }
            else -> {
                val mainSelectedIndex = tabLists.indexOf(EditorTab.TOOLS)
                val toolToolsTab = binding.tabLayout.getTabAt(mainSelectedIndex)
                binding.tabLayout.selectTab(toolToolsTab, true)
            }
        }

        // Load the editor image sized to the canvas
        val loader = imageLoader
        val requestBuilder = ImageRequest.Builder(this)
        requestBuilder.data(viewModel.uiState.value.uri)
        val canvasView = binding.canvasView
        // The request waits until the canvas view is measured and loads the image at that size.
        requestBuilder.size(ViewSizeResolver(canvasView))
        loader.enqueue(requestBuilder.build())

        lifecycleScope.launch { EditorStartupTask() }
        binding.compareButton.setOnTouchListener(g_2(this, 6))
        binding.actionButton.setOnClickListener(EditorClickListener(this, 0))
        overlayController = OverlayController(
            binding.overlayContainer, OverlayContentFactory(29), OverlayPosition.TOP, true,
            EditorAction2(this, 0), lifecycleScope, true
        )
        // Cut to build early: binding.controlBar.addChangeListener(SliderChangeListener(this, 4)) and binding.controlBar
        // .addTouchListener(OverlayTouchListener(this, 2)): SliderChangeListener's kind 4 stays cut (this screen has no
        // adjustFilter / GPU preview), and OverlayTouchListener (a merged slider touch listener) is not in the tree.

        binding.canvasView.setGraphicListener(EditorMenuCallbacks(this))

        // observers
        launchOnLifecycle(this, EditorStateObserver(this))
        launchOnLifecycle(this, BottomToolbarObserver(this))
        launchOnLifecycle(this, ImageDataObserver(this))
        launchOnLifecycle(this) { app.editor.TemplateListCollector(this@MainEditorActivity).collect() }
        // Cut to build early (neither observer is in the tree): launchOnLifecycle for TextStateObserver and BackgroundObserver.
        // Events are collected while the activity is at least CREATED, so they also arrive while
        // it is stopped.
        // Cut to build early (EditorEventCollector, a merged collector, and these two observers are not in the tree):
        // collectWithLifecycle(viewModel.events2.asSharedFlow(), this, Lifecycle.State.CREATED,
        // EditorEventCollector(this, 0)), and launchOnLifecycle for DrawStateObserver, FontDownloadObserver.
        launchOnLifecycle(this, StickerDownloadObserver(this))
        launchOnLifecycle(this, StickerReadyObserver(this))
        launchOnLifecycle(this, AdjustStateObserver(this))
        launchOnLifecycle(this, WatermarkObserver(this))
        launchOnLifecycle(this) { app.editor.RemoveTextObserver(this@MainEditorActivity).invoke() }
        launchOnLifecycle(this) { app.editor.TopMessageObserver(this@MainEditorActivity).invoke() }
        launchOnLifecycle(this) { this@MainEditorActivity.MenuViewCollector() }
        launchOnLifecycle(this) { app.editor.StickerMenuCollector(this@MainEditorActivity).collect() }
        launchOnLifecycle(this) { app.editor.AssistantUiObserver(this@MainEditorActivity).invoke() }

        Firebase.analytics.logEvent("PREVIEW_LAUNCH", Bundle())
    }

    override fun onResume() {
        super.onResume()

        // The remove state is reset on every resume, including when returning from any of the
        // launched activities.
        viewModel.resetRemoveState()
    }
}
