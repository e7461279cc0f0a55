/*
 * Runs the object-removal screen. The user marks areas with the mask view's brush or picks
 * detected objects in the auto-AI list, and those selections go to RemoveObjectViewModel for
 * erasing. A first-run tutorial is inflated from a ViewStub and controlled by two boolean
 * preferences. Four collectors and a uiModelFlow collector run on lifecycleScope and bring
 * view-model output back into the screen. Most updates end in refreshUi, which recomputes the
 * remove button, undo/redo enablement, the Done button and the preview button from the mask view
 * and the view model's selectionState.
 */
package ixvelio.app.remove.screen.removeobj

import app.helpers.AppHelpers
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.c2_2
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.g_2
import app.home.BaseActivity2
import app.home.PremiumViewModel as BaseViewModel
import app.home.PopupHelper
import ft.TooltipController
import ft.TooltipPlacement
import editor.ToolType
import ig.RemovalTutorialLayoutBinding
import ix.getBooleanPref
import ix.isAlwaysEnabled
import ix.putBooleanPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.remove.support.RemoveObjectBinding as ActivityRemoveBinding
import app.ui.state2.UiAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dialog.TooltipKind
import app.dialog.TooltipPopup
import removeobject.EraseAction
import removeobject.EraseBestAction
import removeobject.EraseQuality
import removeobject.LoadSuggestionsAction
import removeobject.RemoveObjectViewModel
import removeobject.RemoveObjectResultCollector
import removeobject.RemoveObjectEventCollector
import removeobject.RemoveObjectStateCollector
import removeobject.LifecycleStateCollector
import ixvelio.app.remove.data.SaveImageResult
import kotlinx.coroutines.withContext
import brush.BrushMode as BrushType
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import app.home2.appPreferences
import app.firebase.analytics.FirebaseAnalyticsHolder
import z1.makeVisible

class RemoveObjectActivity : BaseActivity2() {
    /**
     * The tutorial binding stays null until the ViewStub inflates. After that, onCreate reuses it
     * and does not inflate again.
     */
    val logTag = "RemoveObjectActivity"
    override val viewModel: RemoveObjectViewModel by viewModel()
    var tutorialBinding: RemovalTutorialLayoutBinding? = null
    var topTooltip: TooltipController? = null
    var bottomTooltip: TooltipController? = null
    var velvaVelTooltip: TooltipController? = null
    override val baseViewModel: BaseViewModel
        get() = viewModel

    /**
     * The launcher is registered as a field initializer because the Activity Result API requires
     * registration before the activity is started. Its result callback ignores the result.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * The binding is inflated lazily on first use, which is setContentView in onCreate. NONE skips
     * synchronization, so it must only be read on the main thread.
     */
    val binding: ActivityRemoveBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRemoveBinding.inflate(layoutInflater)
    }

    /**
     * The restore mask is read from the view before the coroutine starts. The erase runs in
     * viewModelScope, so it keeps going across activity recreation instead of being cancelled with
     * lifecycleScope.
     */
    override fun removeWithBestQuality() {
        val vm = viewModel
        val quality = EraseQuality.BEST
        val restoreMaskBitmap = binding.maskView.getRestoreMaskBitmap()
        vm.viewModelScope.launch {
            vm.eraseWithQuality(quality, restoreMaskBitmap)
        }
    }

    override fun getBottomBar(): EditorBottomBar = binding.bottomBar

    /**
     * The returned value is logged as "session_id" when the back-confirmation popup appears.
     */
    fun getSessionId() = viewModel.getWireMask()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This first refresh sets the buttons from the initial state before any listener or
        // collector is attached.
        refreshUi()
        // A missing "tab" extra becomes an empty string, so every launch except "auto_ai" checks
        // whether to show the tutorial.
        val tab = intent.getStringExtra("tab") ?: ""
        if (tab != "auto_ai") {
            // The tutorial appears while either flag is still false. hideTutorial sets both flags
            // together.
            if (!appPreferences().getBooleanPref("SHOWN_AI_TUTORIAL", false) ||
                !appPreferences().getBooleanPref("show_brush", false)
            ) {
                if (tutorialBinding == null) {
                    // The listener binds the inflated layout and starts at the AI step. Next moves
                    // from the AI step to the brush step, and pressing it again while groupBrush
                    // is visible closes the tutorial.
                    binding.tutorialStub.setOnInflateListener { _, inflated ->
                        tutorialBinding = RemovalTutorialLayoutBinding.bind(inflated)
                        tutorialBinding?.let {
                            it.btnNext.setOnClickListener {
                                if (tutorialBinding?.groupBrush?.visibility == View.VISIBLE) {
                                    hideTutorial()
                                } else {
                                    showBrushTutorial()
                                }
                            }
                        }
                        showAiTutorial()
                    }
                    // ViewStub.inflate calls the inflate listener during the call, so
                    // tutorialBinding is set and showAiTutorial runs before onCreate continues.
                    binding.tutorialStub.inflate()
                } else {
                    showAiTutorial()
                }
            }
        }
        binding.maskView.setMiniMapView(binding.ivMiniMap)

        topTooltip = TooltipController(
            binding.brushTooltipAnchor,
            { },
            TooltipPlacement.TOP,
            true,
            { },
            lifecycleScope,
            true,
        )

        // One lambda serves both the brush control bar's switch button and the tooltip callback
        // below, so both toggle the brush in the same way.
        val onSwitchBrush: () -> Unit = { binding.maskView.switchBrush() }
        binding.brushControlBar.setOnSwitchClickListener {
            onSwitchBrush()
        }
        bottomTooltip = TooltipController(
            binding.tabTooltipAnchor,
            { },
            TooltipPlacement.TOP,
            true,
            { },
            lifecycleScope,
            true,
            5_000L,
        )
        velvaVelTooltip = TooltipController(
            binding.velvaVelTooltipAnchor,
            { onSwitchBrush() },
            TooltipPlacement.TOP,
            false,
        )
        // This onboarding tooltip shows once, only after both tutorial flags are set and only when
        // isAlwaysEnabled() is false. For example, on first launch the tutorial shows and this is
        // skipped; after hideTutorial sets both flags, the next launch shows the tooltip and
        // stores its flag immediately.
        if (tab != "auto_ai") {
            if (appPreferences().getBooleanPref("SHOWN_AI_TUTORIAL", false) &&
                appPreferences().getBooleanPref("show_brush", false) &&
                !appPreferences().getBooleanPref("IS_TURN_ON_SUPER_ERASE_ONBOARDING_SHOWN", false) &&
                !isAlwaysEnabled()
            ) {
                velvaVelTooltip?.showOnceWithDelay(true)
                appPreferences().putBooleanPref("IS_TURN_ON_SUPER_ERASE_ONBOARDING_SHOWN", true)
            }
        }
        setupHeader(binding.bottomBar, R.string.service_remove_objects_title)
        val topAppBar = binding.topAppBar
        topAppBar.makeVisible()
        topAppBar.setSaveButtonVisible(false)
        topAppBar.setBackButtonVisible(false)
        // Undo and redo act on the mask view's brush history first. The view model's selection
        // history is used only when the matching mask stack is empty. Both buttons are refreshed
        // afterwards because either history may have changed.
        binding.topAppBar.setOnClicksListener { id ->
            when (id) {
                R.id.btn_undo -> {
                    if (binding.maskView.history.undoStack.isNotEmpty()) {
                        binding.maskView.onUndo()
                    } else {
                        viewModel.undoSelection()
                    }
                    updateUndoRedo()
                    updateRemoveButton()
                }

                R.id.btn_redo -> {
                    if (binding.maskView.history.redoStack.isNotEmpty()) {
                        binding.maskView.onRedo()
                    } else {
                        viewModel.redoSelection()
                    }
                    updateUndoRedo()
                    updateRemoveButton()
                }
            }
        }
        // This sends the current mask state straight to eraseObjects. Unlike EraseAction in
        // onAction, it shows no loading dialog.
        binding.toggleRemoveObjectMenu.setOnClickListener {
            viewModel.eraseObjects(
                binding.maskView.getSelectedIds(),
                binding.maskView.getSelectedObjectTypes(),
                binding.maskView.brushBitmap,
                binding.maskView.getRestoreMaskBitmap(),
                binding.maskView.binding.drawingView.isVelvaVel(),
                binding.maskView.binding.drawingView.isAutoAi(),
            )
        }
        binding.btnPreview.setOnTouchListener(g_2(this, 5))
        binding.controlPanelView.onToolSelectedListener = c2_2(this, 19)

        val manualToolsView = binding.manualToolsView
        manualToolsView.setOnBrushSizeChanged {
            binding.maskView.updateBrushSize(it)
        }
        manualToolsView.setOnBrushTypeChanged {
            binding.maskView.updateBrushType(it)
        }
        manualToolsView.setOnTabChanged {
            refreshUi()
        }
        val autoAiToolView = binding.autoAiToolView
        // A single object id is wrapped in a set so single-item and select-all changes both go
        // through onObjectSelectionChanged.
        autoAiToolView.onObjectSelect = { id, selected ->
            viewModel.onObjectSelectionChanged(setOf(id), selected)
        }
        autoAiToolView.onSelectAll = { ids, selected ->
            viewModel.onObjectSelectionChanged(ids, selected)
        }
        val maskView = binding.maskView
        maskView.setToggleMaskSelect {
            viewModel.setSelectionState(it)
        }
        maskView.setOnBrushChange {
            refreshUi()
        }

        // Each collector runs in its own coroutine, receives this activity and is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch { RemoveObjectResultCollector(this@RemoveObjectActivity).collect() }
        lifecycleScope.launch { RemoveObjectEventCollector(this@RemoveObjectActivity).collect() }
        lifecycleScope.launch { RemoveObjectStateCollector(this@RemoveObjectActivity).collect() }
        lifecycleScope.launch { LifecycleStateCollector(this@RemoveObjectActivity).collect() }
        // Every uiModelFlow emission triggers a full refreshUi. The emitted value itself is not
        // read here.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.uiModelFlow.collect {
                refreshUi()
            }
        }

        // The AUTO tool is selected after all listeners and collectors are attached, so the tool
        // change reaches them.
        if (tab == "auto_ai") {
            binding.controlPanelView.selectTool(ToolType.AUTO)
        }
        FirebaseAnalyticsHolder.analytics.logEvent("REMOVE_OBJECT_LAUNCH", Bundle())
    }

    /** Done: the result into the gallery, then the saved popup. */
    override fun onDoneClicked() {
        // Nothing is saved when no result bitmap exists yet. Saving runs on IO, then the result
        // popup is shown back on lifecycleScope's main dispatcher.
        val bitmap = viewModel.resultBitmapFlow.value ?: return
        lifecycleScope.launch {
            val uri = withContext(Dispatchers.IO) { viewModel.repository.saveToGallery(bitmap, getString(R.string.app_name)) }
            showSaveImageResult(SaveImageResult(uri), null)
        }
    }

    override fun onBackPressed() {
        // While selectionState.isLongObject() holds, leaving needs confirmation. The popup's first
        // callback finishes the activity and the second does nothing. Otherwise the activity
        // finishes at once.
        if (viewModel.selectionState.isLongObject()) {
            val sessionId = getSessionId()
            val bundle = Bundle()
            bundle.putString("session_id", sessionId)
            FirebaseAnalyticsHolder.analytics.logEvent("POPUP_BACK_LAUNCH", bundle)
            val body = getString(R.string.popup_back_body)
            PopupHelper.showPopup(this, null, body, null, { finish() }, { }, 13)
        } else {
            finish()
        }
    }

    override fun onAction(action: UiAction) {
        // Actions that match none of the three types are ignored.
        if (action is LoadSuggestionsAction) {
            viewModel.loadSuggestions()
        } else if (action is EraseAction) {
            val message = getString(R.string.popup_loading_remove_objects)
            // The loading dialog is shown before the mask state is read and passed to eraseObjects
            // with the same arguments as the remove button.
            showLoadingDialog(message)
            val vm = viewModel
            val selectedIds = binding.maskView.getSelectedIds()
            val selectedObjectTypes = binding.maskView.getSelectedObjectTypes()
            val brushBitmap = binding.maskView.brushBitmap
            val restoreMaskBitmap = binding.maskView.getRestoreMaskBitmap()
            val isVelvaVel = binding.maskView.binding.drawingView.isVelvaVel()
            vm.eraseObjects(
                selectedIds,
                selectedObjectTypes,
                brushBitmap,
                restoreMaskBitmap,
                isVelvaVel,
                binding.maskView.binding.drawingView.isAutoAi(),
            )
        } else if (action is EraseBestAction) {
            removeWithBestQuality()
        }
    }

    fun refreshUi() {
        updateRemoveButton()
        updateUndoRedo()
        // The Done button and the preview button both follow selectionState.isLongObject().
        binding.bottomBar.setButtonDoneEnabled(viewModel.selectionState.isLongObject())
        binding.btnPreview.visibility =
            if (viewModel.selectionState.isLongObject()) View.VISIBLE else View.GONE
    }

    /**
     * The button is visible when something is selected, a BRUSH_PLUS or LASSO_PLUS path exists, or
     * the drawing view is in auto-AI or velvaVel mode, unless the mask view is in its tutorial.
     * For example, 0 selected ids, only minus paths and neither mode gives INVISIBLE, which keeps
     * the button's layout space.
     */
    fun updateRemoveButton() {
        val selectedCount = binding.maskView.getSelectedIds().size
        val paths = binding.maskView.binding.drawingView.paths ?: emptyList()
        val hasPlusPath = paths.any {
            it.brushType == BrushType.BRUSH_PLUS || it.brushType == BrushType.LASSO_PLUS
        }
        val hasDrawing = binding.maskView.binding.drawingView.isAutoAi() ||
                binding.maskView.binding.drawingView.isVelvaVel()
        val isRemovable = !((selectedCount <= 0 && !hasPlusPath && !hasDrawing) || binding.maskView.isInTutorial)
        binding.toggleRemoveObjectMenu.visibility = if (isRemovable) View.VISIBLE else View.INVISIBLE
        // The removal tooltip shows at most once. The flag is stored in both branches, so if a
        // suggestion message is showing, the tooltip is skipped for good.
        if (binding.toggleRemoveObjectMenu.visibility == View.VISIBLE) {
            if (!appPreferences().getBooleanPref("SHOWN_REMOVAL_TUTORIAL", false)) {
                if (viewModel.uiModelFlow.value.shouldShowSuggestionMessage) {
                    appPreferences().putBooleanPref("SHOWN_REMOVAL_TUTORIAL", true)
                } else {
                    TooltipPopup.show(
                        binding.removalTooltipAnchor,
                        TooltipKind.REMOVAL,
                        Gravity.BOTTOM,
                    ) { }
                    appPreferences().putBooleanPref("SHOWN_REMOVAL_TUTORIAL", true)
                }
            }
        }
    }

    fun updateUndoRedo() {
        // Undo is enabled by isLongObject() or a non-empty mask undo stack. Redo is enabled by
        // either redo stack, matching the fallback order in the click handler.
        binding.topAppBar.setUndoButtonEnabled(
            viewModel.selectionState.isLongObject() || binding.maskView.history.undoStack.isNotEmpty(),
        )
        binding.topAppBar.setRedoButtonEnabled(
            viewModel.selectionState.redoStack.isNotEmpty() || binding.maskView.history.redoStack.isNotEmpty(),
        )
    }

    /**
     * The Next handler in onCreate checks groupBrush visibility, so making it visible here is what
     * makes the next press close the tutorial.
     */
    fun showBrushTutorial() {
        FirebaseAnalyticsHolder.analytics.logEvent("TUTORIAL_VIEW_BRUSH_LAUNCH", Bundle())
        tutorialBinding?.let {
            it.btnNext.setText(R.string.common_next)
            it.tvPrompt.setText(R.string.tutorial_prompt_select_brush)
            it.groupBrush.visibility = View.VISIBLE
            it.groupAutoAi.visibility = View.INVISIBLE
            it.ivTutorial.setAnimation(R.raw.brush_anim)
            it.ivTutorial.playAnimation()
        }
    }

    fun showAiTutorial() {
        tutorialBinding?.let {
            // The root is made visible again because hideTutorial sets it to GONE.
            it.root.visibility = View.VISIBLE
            it.btnNext.setText(R.string.common_next)
            it.tvPrompt.setText(R.string.tutorial_prompt_select_autoai)
            it.groupBrush.visibility = View.INVISIBLE
            it.groupAutoAi.visibility = View.VISIBLE
            it.ivTutorial.visibility = View.VISIBLE
            it.ivTutorial.setAnimation(R.raw.autoai_anim)
            it.ivTutorial.playAnimation()
        }
    }

    /**
     * Setting both flags makes the check in onCreate skip the tutorial on later launches.
     */
    fun hideTutorial() {
        AppHelpers.setStatusBarStyle(this, android.R.color.transparent, true)
        tutorialBinding?.let {
            it.root.visibility = View.GONE
        }
        appPreferences().putBooleanPref("SHOWN_AI_TUTORIAL", true)
        appPreferences().putBooleanPref("show_brush", true)
    }

    companion object {
        const val defaultTabId = 0
    }
}
