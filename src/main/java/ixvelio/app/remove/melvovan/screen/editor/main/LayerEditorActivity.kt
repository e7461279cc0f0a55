/*
 * Runs a layer editor for one template: it sizes a preview canvas to the template's aspect ratio,
 * builds layer items from the template's concepts, and keeps three views of each layer in step:
 * the preview's layer views, the layer list controller and the bottom menu for that layer's kind.
 * Edits go through updateLayer, which rebuilds the preview view and the list entry, or through
 * updateLayerProperties, which applies only the properties it is given to the existing view.
 * Either may push an UndoRedoLayerState onto the view model's history through addUndoState, which
 * clears the redo stack and refreshes the undo and redo buttons. Layer ids are Android view ids,
 * and findLayerItem pairs a list item with the preview's current transform, rescaled to the
 * template's width. Sheets and other activities report back through result listeners and launchers
 * registered in onCreate and at construction, and showMenu with setMenuVisibility decides which
 * bottom menu and which overlay menu are on screen.
 */
package ixvelio.app.remove.melvovan.screen.editor.main

import callbacks.Action
import analytics.LayerEditorTracker
import app.editor.layer.EditorLoadingCoroutine
import app.editor.layer.RemoveBackgroundViewModel
import app.editor.layer.RetouchImageCoroutine
import app.editor.layer.observeStateFlow
import app.editor.layer.observeLayerFlow
import app.editor.layer.updateLayer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.z0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseScreenActivity
import base.BaseViewModel
import coil.load
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.backEvent
import common.collectIn
import common.collectWithLifecycle
import common.openEvent
import common.toConcept
import conceptstyle.toLayerFilters
import conceptstyle.toLayerOutline
import conceptstyle.toLayerShadow
import app.remove.support.LayerEditorBinding
import uw.EditorMenuItem
import editormenu.copyMenuItem
import app.ui.state2.ErrorState
import app.ui.state2.NoConnectionErrorContent
import ext.launchOnStarted
import ix.orFalse
import helpers.setStatusBarColor
import helpers.toImageItem
import history.EditorAction
import history.undoRedoState
import insets.applyNavigationBarPadding
import insets.applySystemBarInsets
import iq.g1_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import layereditor.LayerEditorViewModel
import app.home.PremiumViewModel
import layerstyle.isDefaultOutline
import layerstyle.isDefaultShadow
import layerviews.LayerView
import app.home3.HomeLauncher.launchHome
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.premium.PremiumBottomSheet as PremiumDialogFragment
import scopes.viewScope
import uw.updateHeightAfterDelay
// The insert-layer sheets, by the names the first commit gives them (each sends its result under its own key:
// the sheet's "InsertNewLayerBottomSheetFragment", ReplaceBackgroundSheet's "BACKGROUND_REQUEST_KEY").
import app.insertlayer.ReplaceBackgroundSheet as ImageLayerBottomSheetFragment
import app.insertlayer.InsertLayerBottomSheet as InsertNewLayerBottomSheetFragment
import app.geometry.fitSize
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.picker.PickerDefaults
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Template
// Cut to build early: AddTextDialogFragment compiles, but it can't be constructed here (see showTextDialog):
// import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.common.toTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerType
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import extensions.setDebouncedClickListener
import kotlin.math.max

/**
 * Hands its Koin-provided LayerEditorViewModel to the base class through getViewModel and
 * getBaseViewModel, and overrides the base hooks for observing state, navigating home and handling
 * errors.
 */
class LayerEditorActivity : BaseScreenActivity() {

    /**
     * Set first by applyAspectRatio in onCreate. createLayerItem, replaceImageLayer and
     * normalizeTransformInfo all read it, so calling any of them before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aspectRatio: AspectRatio
    /**
     * The image layer that a replace sheet was opened for, or null when the sheet adds a new
     * layer. showReplaceSheet sets it, and resultLauncherB and applyImageShape read it to choose
     * between changing that layer and creating a new one. It keeps its value until the next
     * showReplaceSheet call.
     */
    var pendingLayerId: Int? = null
    var currentAction: Action? = null
    var job: Job? = null

    /**
     * Holds the undo and redo history and the saved snapshots that the undo buttons and
     * onBackPressed read.
     */
    private val editorViewModel: LayerEditorViewModel by viewModel()

    private val premiumViewModel: PremiumViewModel by viewModel()

    /** The layer pictures' server work (auto light), its state collected by RetouchStateCollector. */
    val removeBgViewModel: RemoveBackgroundViewModel by viewModel()

    /**
     * Logs the open event in onCreate and the back event in onBackPressed.
     */
    private val tracker = LayerEditorTracker

    /**
     * Inflated on first access, which is setContentView in onCreate. With
     * LazyThreadSafetyMode.NONE there is no locking, so the first access must come from the main
     * thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { LayerEditorBinding.inflate(layoutInflater) }

    /**
     * Read from the "data" extra that newIntent writes. The !! throws when the activity is started
     * without it.
     */
    val template: Template by lazy { intent.getParcelableExtra<Template>("data")!! }

    /**
     * A returned intent's data Uri becomes the background layer's image. A result with no data is
     * ignored.
     */
    val resultLauncherA = registerForActivityResult(z0_2(2)) { result ->
        result.data?.data?.let { loadBackgroundFromUri(it) }
    }

    val resultLauncherB = registerForActivityResult(z0_2(2)) { result ->
        val layerId = pendingLayerId
        // The layer id is read when the result arrives, not when the picker opens, so it names
        // whatever showReplaceSheet stored last.
        val removedData = result.data?.getParcelableExtra<RemovedImageData>("ARG_REMOVED_IMAGE")
        // The result changes the canvas only when it carries removed-image data and a target layer
        // id is set.
        if (removedData != null && layerId != null) {
            replaceImageLayer(removedData, layerId)
        }
    }

    /**
     * Launched by the main menu's resize callback. A result without "ARG_RESIZE_RESULT" is
     * ignored.
     */
    val resultLauncherC = registerForActivityResult(z0_2(2)) { result ->
        result.data?.getParcelableExtra<ResizeActivity.ResizeResult>("ARG_RESIZE_RESULT")?.let { onResizeResult(it) }
    }

    /** The premium plans, opened for a pro item (EditorClickHandler's last kind); their result is not read here. */
    val premiumLauncher = registerForActivityResult(z0_2(2)) { }

    /**
     * Starts at PickerDefaults and is exposed read-only through pickerStateFlow.
     */
    private val pickerState = MutableStateFlow(PickerDefaults)

    /**
     * Created once on first access and shared by every collector.
     */
    private val pickerStateFlow by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { pickerState.asStateFlow() }

    /**
     * Each of these getters reads through binding on every call, so they always reflect the
     * current menu state. The order of layerItems is the order that bringLayersToFront restacks by
     * and that removeLayer stores as the undo index.
     */
    val layerController: EditorMainMenuEpoxyController
        get() = binding.layerMenu.layerItemController

    val layerItems: List<EditorMenuItem>
        get() = layerController.items

    val layerPreview: EditorPreviewView
        get() = binding.layerPreview

    override fun getViewModel(): LayerEditorViewModel = editorViewModel

    override fun getBaseViewModel(): BaseViewModel = getViewModel()

    /**
     * Returns no bottom bar from the base class, because the editor's menus sit inside menuLayout.
     */
    override fun provideBottomBar(): EditorBottomBar? = null

    /**
     * Refreshes the undo and redo buttons on every uiState emission while the activity is at least
     * CREATED.
     */
    override fun observeStates() {
        g1_2(getViewModel().uiState).collectWithLifecycle(this, Lifecycle.State.CREATED) {
            refreshUndoRedoButtons()
        }
        // Cut to build early, until a premiumEvents flow of app.home.PremiumViewModel compiles:
        // premiumViewModel.premiumEvents.collectIn(this) {
        //     showPremiumDialog()
        // }
    }

    override fun observeEvents() {
        // Collects in lifecycleScope, so the collection runs until the activity is destroyed.
        lifecycleScope.launch {
            getViewModel().uiState.collect { refreshUndoRedoButtons() }
        }
    }

    override fun navigateToHome() {
        // finish removes the editor from the back stack once home has been launched.
        launchHome(this)
        finish()
    }

    override fun handleError(errorState: ErrorState) {
        // A lost connection closes the editor. Every other error state goes to the base class.
        if (errorState is NoConnectionErrorContent) {
            finish()
        } else {
            super.handleError(errorState)
        }
    }

    /**
     * Called once the layers are in place. It swaps the thumbnail placeholder for the menu and
     * toolbar, then acts on the two launch flags that newIntent writes.
     */
    fun onLayersLoaded() {
        binding.ivThumbnail.visibility = View.GONE
        binding.menuLayout.visibility = View.VISIBLE
        binding.toolbar.visibility = View.VISIBLE
        // When both flags are true, only this first branch runs, so the stock sheet does not open.
        if (intent.getBooleanExtra("ARG_BACKGROUND_SELECTED", false)) {
            // Selecting the background with openMenu true opens the background menu.
            selectLayer(layerPreview.backgroundId, true)
        } else if (intent.getBooleanExtra("ARG_BACKGROUND_STOCK_OPEN", false)) {
            selectLayer(layerPreview.backgroundId, true)
            // Opens the insert sheet on the STOCK tab, over the background menu.
            showInsertLayerSheet(InsertLayerType.STOCK)
        }
    }

    /**
     * Shows one of the bottom menus and hides the others.
     */
    fun showMenu(
        isMainMenu: Boolean = false,
        isImageMenu: Boolean = false,
        isBackgroundMenu: Boolean = false,
        isTextMenu: Boolean = false,
        isLayerMenu: Boolean = false
    ) {
        // Called with no arguments, so the shadow, outline, transform and adjust overlays close
        // whenever the bottom menu changes.
        setMenuVisibility()
        if (binding.imageMenu.visibility == View.VISIBLE && !isImageMenu) {
            binding.imageMenu.visibility = View.GONE
        }
        if (binding.backgroundMenu.visibility == View.VISIBLE && !isBackgroundMenu) {
            binding.backgroundMenu.visibility = View.GONE
        }
        if (binding.textMenu.visibility == View.VISIBLE && !isTextMenu) {
            binding.textMenu.visibility = View.GONE
        }
        if (binding.layerMenu.visibility == View.VISIBLE && !isLayerMenu) {
            binding.layerMenu.visibility = View.GONE
        }
        // All five menus are set explicitly here. Calling with every flag false hides them all,
        // and passing more than one true shows several at once.
        binding.mainMenu.visibility = if (isMainMenu) View.VISIBLE else View.GONE
        binding.imageMenu.visibility = if (isImageMenu) View.VISIBLE else View.GONE
        binding.textMenu.visibility = if (isTextMenu) View.VISIBLE else View.GONE
        binding.backgroundMenu.visibility = if (isBackgroundMenu) View.VISIBLE else View.GONE
        binding.layerMenu.visibility = if (isLayerMenu) View.VISIBLE else View.GONE
        // The main menu has its own height. Every other menu shares melvovan_editor_menu_height.
        val heightRes = if (isMainMenu) R.dimen.melvovan_editor_main_menu_height else R.dimen.melvovan_editor_menu_height
        val menuLayout = binding.menuLayout
        val menuHeight = resources.getDimensionPixelSize(heightRes)
        // Only sub menus are draggable.
        val isSubMenu = !isMainMenu
        // Only resize the menu container when its height or mode changes
        if (menuLayout.targetHeight != menuHeight || menuLayout.draggable != isSubMenu) {
            // Runs in the menu container's view scope. For example, moving from the image menu to
            // the text menu keeps the same height and the same draggable value, so no resize is
            // launched.
            menuLayout.viewScope().launch(block = menuLayout.updateHeightAfterDelay(menuHeight, isSubMenu))
        }
    }

    fun setMenuVisibility(
        isShadowVisible: Boolean = false,
        isOutlineVisible: Boolean = false,
        isTransformVisible: Boolean = false,
        isAdjustVisible: Boolean = false
    ) {
        binding.shadowMenu.visibility = if (isShadowVisible) View.VISIBLE else View.GONE
        binding.outlineMenu.visibility = if (isOutlineVisible) View.VISIBLE else View.GONE
        binding.transformMenu.visibility = if (isTransformVisible) View.VISIBLE else View.GONE
        binding.adjustMenu.visibility = if (isAdjustVisible) View.VISIBLE else View.GONE
    }

    fun removeLayer(item: EditorMenuItem, addHistory: Boolean) {
        // The transform and list index are read before anything is removed, because both come from
        // the live preview and list. If the preview has no transform for the layer, the method
        // returns and nothing is removed.
        if (addHistory) {
            val transformInfo = getLayerTransformInfo(item.layerId) ?: return
            // Stored in the undo state so that undo can reinsert the layer at its old list
            // position.
            val index = layerController.indexOf(item)
            addUndoState(
                undoRedoState(item.copyMenuItem(transformInfo = transformInfo), EditorAction.REMOVE, index = index)
            )
        }
        // The list entry goes first, then the view whose id equals the layer id is taken out of
        // the preview container.
        layerController.removeLayer(item)
        val previewView = layerPreview
        val layerId = item.layerId
        val layerContainerView = previewView.layerContainerView
        val layerView = layerContainerView.children.firstOrNull { it.id == layerId }
        if (layerView != null) {
            layerContainerView.removeView(layerView)
        }
        // Hides the preview's controls, then clears the selection and returns to the main menu.
        previewView.hideControls()
        resetMenus()
    }

    fun showPremiumDialog() {
        // Does nothing unless the activity is at least STARTED.
        if (lifecycle.currentState >= Lifecycle.State.STARTED) {
            val fragmentManager = supportFragmentManager
            val onResult: (Bundle) -> Unit = { binding.lockBanner.visibility = View.GONE }
            val dialog: DialogFragment = PremiumDialogFragment()
            // Bound to this activity's lifecycle under "premium_result". Any result hides the lock
            // banner, whatever the bundle holds. Setting a listener again for the same key
            // replaces the earlier one.
            fragmentManager.setFragmentResultListener("premium_result", this) { _, bundle -> onResult(bundle) }
            dialog.show(fragmentManager, null)
        }
    }

    fun showAdjustMenu(item: EditorMenuItem) {
        val bundle = Bundle()
        Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_ADJUST", bundle)
        // The adjust overlay is opened on top of whichever bottom menu is showing.
        binding.adjustMenu.setItem(item)
        setMenuVisibility(isAdjustVisible = true)
    }

    /**
     * Update the aspect ratio and adjust the preview view dimensions
     */
    fun applyAspectRatio(aspectRatio: AspectRatio) {
        // Stores the ratio for later transform maths and hands it to the preview layout.
        this.aspectRatio = aspectRatio
        val previewLayout = binding.previewLayout
        previewLayout.aspectRatio = aspectRatio
        val layoutParams = previewLayout.layoutParams as ConstraintLayout.LayoutParams
        // The ConstraintLayout ratio string is width then height, so an aspect ratio of 4 by 5
        // gives "4:5".
        layoutParams.dimensionRatio = "${aspectRatio.width}:${aspectRatio.height}"
        // Assigning the layout params again makes the layout apply the new ratio.
        previewLayout.layoutParams = layoutParams
    }

    fun setImageLayer(layerId: Int, isRemovedBackground: Boolean, uri: Uri? = null, action: EditorAction? = null) {
        // isRemovedBackground is always passed, so the preview view is rebuilt. With an action,
        // the change is also recorded for undo.
        updateLayerProperties(layerId, action = action, isRemovedBackground = isRemovedBackground, uri = uri)
        // Precondition: layerId must name an existing image layer, otherwise this cast throws.
        val item = findLayerItem(layerId) as EditorMenuImageItem
        binding.imageMenu.setItem(item)
    }

    fun loadBackgroundFromUri(uri: Uri) {
        lifecycleScope.launch {
            val backgroundItem = layerController.backgroundItem
            // Recorded as an UPDATE, so undo restores the previous background image. Passing a uri
            // makes the preview rebuild the background view.
            updateLayerProperties(backgroundItem.layerId, action = EditorAction.UPDATE, uri = uri)
        }
    }

    // Replaces the image of an existing image layer, keeping its size on the canvas.
    fun replaceImageLayer(data: RemovedImageData, layerId: Int) {
        // A missing layer, or one that is not an image layer, leaves the canvas unchanged.
        val item = findLayerItem(layerId) as? EditorMenuImageItem ?: return
        val imageWidth = item.transformInfo.imageWidth.toFloat()
        val imageHeight = item.transformInfo.imageHeight.toFloat()
        val concept = data.toConcept(aspectRatio)
        val image = concept.image ?: return
        // The larger of the layer's width and height shares of the canvas. For example, a 540 by
        // 300 layer on a 1080 by 1920 canvas gives max(0.5, 0.15625) = 0.5.
        val scale = max(imageWidth / aspectRatio.width, imageHeight / aspectRatio.height)
        val imageRatio = image.width.toFloat() / image.height
        // The size that fitSize gives for the new image's ratio on this canvas is then multiplied
        // by that share, so the new picture fills the same share of the canvas as the old layer.
        val fittedSize = fitSize(imageRatio, aspectRatio.width, aspectRatio.height)
        val scaledConcept = concept.copy(
            image = image.copy(
                width = (fittedSize.width * scale).toInt(),
                height = (fittedSize.height * scale).toInt()
            ),
            isRemovedBackground = true
        )
        // If no image item can be built from the scaled concept, nothing changes.
        val newImageItem = scaledConcept.toImageItem(aspectRatio, item.layerId) ?: return
        // Only the width and height come from the new item. Rotation, scale and centre stay those
        // of the old layer.
        val transformInfo = item.transformInfo.copy(
            imageWidth = newImageItem.transformInfo.imageWidth,
            imageHeight = newImageItem.transformInfo.imageHeight
        )
        // Shape and crop settings belong to the old picture, so they are cleared.
        val replacedItem = item.copy(
            uri = newImageItem.uri,
            title = newImageItem.title,
            transformInfo = transformInfo,
            isRemovedBackground = true,
            isShapeApplied = false,
            shape = null,
            isCropped = false,
            cropRect = null
        )
        // Recorded in the history, so undo brings back the previous image. The layer also ends up
        // selected with its menu open.
        updateLayer(item, replacedItem, true)
    }

    fun updateLayer(
        oldItem: EditorMenuItem? = null,
        newItem: EditorMenuItem,
        addHistory: Boolean,
        select: Boolean = true
    ) {
        // Rebuilds the layer's preview view and its list entry from newItem.
        layerPreview.updateLayer(newItem)
        layerController.refreshLayer(newItem)
        if (newItem is EditorMenuImageItem) {
            binding.imageMenu.setItem(newItem)
        }
        // Nothing is recorded unless an old item is given and it differs from the new one by !=,
        // so an edit that changes nothing leaves the history alone.
        if (addHistory && oldItem != null && oldItem != newItem) {
            addUndoState(undoRedoState(newItem, EditorAction.UPDATE, oldItem))
        }
        if (select) {
            // select defaults to true, which opens the menu for the layer's kind through
            // selectLayer.
            selectLayer(newItem.layerId, true)
        }
    }

    // All properties are optional, update only what's provided
    fun updateLayerProperties(
        layerId: Int,
        isLocked: Boolean? = null,
        isShow: Boolean? = null,
        shadow: LayerShadow? = null,
        outline: LayerOutline? = null,
        transformInfo: LayerTransformInfo? = null,
        filters: List<*>? = null,
        action: EditorAction? = null,
        isRemovedBackground: Boolean? = null,
        uri: Uri? = null
    ) {
        // findLayerItem returns a copy that carries the current transform, so currentItem is the
        // "before" state used for undo. If copyMenuItem returns null, the method stops before
        // anything is touched, the list included.
        val currentItem = findLayerItem(layerId) ?: return
        val modifiedItem = currentItem.copyMenuItem(
            isLocked, isShow, shadow, outline, transformInfo, filters, isRemovedBackground, uri
        ) ?: return
        layerController.refreshLayer(modifiedItem)
        // The preview layer is rebuilt only when isRemovedBackground or uri is given. Every other
        // property below is applied to the existing view in place.
        if (isRemovedBackground != null || uri != null) {
            layerPreview.updateLayer(modifiedItem)
        }
        if (isLocked != null) {
            val previewView = layerPreview
            // A locked layer's view is disabled.
            previewView.layerContainerView.findViewById<View>(layerId)?.isEnabled = !isLocked
            // The frame's colour (gray when locked, blue otherwise) is set by updateBounder from the
            // view's enabled state.
            previewView.layerContainerView.findViewById<View>(layerId)?.let { previewView.updateBounder(it) }
        }
        if (isShow != null) {
            layerPreview.layerContainerView.findViewById<View>(layerId)?.visibility =
                if (isShow) View.VISIBLE else View.GONE
        }
        // Shadow, outline and filters reach only views that are LayerView. Any other view with
        // that id is left as it is.
        if (shadow != null) {
            (layerPreview.layerContainerView.findViewById<View>(layerId) as? LayerView)?.setShadow(shadow)
        }
        if (outline != null) {
            (layerPreview.layerContainerView.findViewById<View>(layerId) as? LayerView)?.setOutline(outline)
        }
        if (transformInfo != null) {
            // Transforms go through the preview, which moves the existing view.
            layerPreview.updateLayerTransform(layerId, transformInfo)
        }
        if (filters != null) {
            val layerView = layerPreview.layerContainerView.findViewById<View>(layerId)
            if (layerView is LayerView) {
                layerView.setFilter(filters)
            }
        }
        if (action != null) {
            // Only calls that pass an action are undoable. Drag gestures, shadow, outline and
            // adjust edits pass none.
            addUndoState(undoRedoState(modifiedItem, action, currentItem))
        }
    }

    fun refreshUndoRedoButtons() {
        // Undo availability comes from undoStates(), while redo reads redoStack directly.
        binding.btnUndo.isEnabled = getViewModel().history.undoStates().isNotEmpty()
        binding.btnRedo.isEnabled = getViewModel().history.redoStack.isNotEmpty()
    }

    fun addLayer(
        item: EditorMenuItem,
        addHistory: Boolean = true,
        select: Boolean = true,
        position: Int? = null,
        reorderLayers: Boolean = true
    ) {
        // The view is added to the preview first, then to the list at position.
        layerPreview.addLayer(item)
        binding.layerMenu.addLayerAt(item, position)
        // The preview is restacked to match the list only for a non-null, non-zero position when
        // reorderLayers is true.
        if (position != null && position != 0 && reorderLayers) {
            bringLayersToFront()
        }
        if (addHistory) {
            // Always recorded with index 0, whatever position was given.
            addUndoState(undoRedoState(item, EditorAction.ADD, index = 0))
        }
        if (select) {
            selectLayer(item.layerId, true)
        }
    }

    fun applyImageShape(shape: ImageGraphicShape) {
        // With a target layer the shape replaces that image layer's shape. Without one, a new
        // shape layer is created.
        val layerId = pendingLayerId
        if (layerId != null) {
            val item = findLayerItem(layerId) as? EditorMenuImageItem ?: return
            lifecycleScope.launch {
                // Recorded in the history, and the layer is selected.
                updateLayer(item, item.copy(shape = shape), true)
            }
        } else {
            lifecycleScope.launch {
                // If the view model returns no layer, nothing is added.
                getViewModel().createShapeLayer(shape, aspectRatio)?.let { addLayer(it) }
            }
        }
    }

    fun onResizeResult(result: ResizeActivity.ResizeResult) {
        // Closes any open menu before the canvas ratio changes. After that, transforms are
        // normalised against the new width.
        resetMenus()
        lifecycleScope.launch {
            applyAspectRatio(result.aspectRatio)
        }
    }

    fun createLayerItem(concept: Concept): EditorMenuItem? {
        val aspectRatio = aspectRatio
        var item: EditorMenuItem? = null
        // Each call makes a fresh view id, so layer ids do not carry over between loads of the
        // same template.
        val layerId = View.generateViewId()
        // A concept with an image becomes an image item even if it also has text. A concept with
        // neither returns null, and onCreate's mapNotNull drops it.
        if (concept.image != null) {
            item = concept.toImageItem(aspectRatio, layerId)
        } else if (concept.text != null) {
            val text = concept.text
            if (text != null) {
                val textItem = text.toTextItem()
                val position = concept.position
                // Built from the concept's rotation, scale and centre. The text width is the image
                // width, and the template width is aspectWidth, so the values are already in
                // template units.
                val transformInfo = LayerTransformInfo(
                    position.rotation360,
                    position.sclX,
                    position.sclY,
                    position.center.x,
                    position.center.y,
                    text.width.toInt(),
                    aspectRatio.width
                )
                // A null lock flag counts as unlocked.
                val isLocked = concept.isLocked.orFalse()
                val outline = concept.toLayerOutline()
                val shadow = concept.toLayerShadow()
                val filters = concept.toLayerFilters()
                item = EditorMenuTextItem(
                    layerId,
                    textItem,
                    transformInfo,
                    isLocked,
                    shadow = shadow,
                    outline = outline,
                    filters = filters
                )
            }
        }
        return item
    }

    fun resetMenus() {
        // Clears the preview selection, then shows only the main menu at its own height.
        layerPreview.clearSelection()
        showMenu(isMainMenu = true)
    }

    fun duplicateLayer(item: EditorMenuItem) {
        // The copy is placed slightly offset from the original
        val movedInfo = getLayerTransformInfo(item.layerId)?.let {
            it.copy(centerX = it.centerX + 0.05f, centerY = it.centerY + 0.05f)
        } ?: return
        // The copy gets a new view id so that the preview and the list can tell it apart. The
        // background and any other kind of item are not duplicated.
        val duplicate: EditorMenuItem = when (item) {
            is EditorMenuImageItem -> item.copy(
                uri = item.uri,
                title = item.title,
                layerId = View.generateViewId(),
                transformInfo = movedInfo
            )
            is EditorMenuTextItem -> item.copy(
                layerId = View.generateViewId(),
                textItem = item.textItem,
                transformInfo = movedInfo
            )
            else -> return
        }
        // Added with history and selected, at whatever place addLayerAt uses when no position is
        // given.
        addLayer(duplicate, true, true)
    }

    fun findLayerItem(layerId: Int): EditorMenuItem? {
        // The background is matched first, then the layer list. An id found in neither returns
        // null.
        val item: EditorMenuItem = if (layerController.backgroundItem.layerId != layerId) {
            layerItems.firstOrNull { it.layerId == layerId } ?: return null
        } else {
            layerController.backgroundItem
        }
        // Returns a copy with the preview's current transform, normalised, passing whatever
        // getLayerTransformInfo gives, null included.
        return item.copyMenuItem(transformInfo = getLayerTransformInfo(item.layerId))
    }

    fun getLayerTransformInfo(layerId: Int): LayerTransformInfo? {
        // Null when the preview has no transform for this id.
        val transformInfo = layerPreview.getLayerTransformInfo(layerId)
        return if (transformInfo != null) normalizeTransformInfo(transformInfo) else null
    }

    // Rescales the image width from the preview's width to the template's aspect width
    fun normalizeTransformInfo(info: LayerTransformInfo): LayerTransformInfo {
        // For example, a 540 px image in a 1080 px wide preview gives 0.5. With a template width
        // of 2000, that becomes 1000 and aspectWidth 2000. Truncated by toInt, and an aspectWidth
        // of 0 makes the float division give Infinity or NaN.
        val widthRatio = info.imageWidth.toFloat() / info.aspectWidth
        val imageWidth = (widthRatio * aspectRatio.width).toInt()
        return info.copy(imageWidth = imageWidth, aspectWidth = aspectRatio.width)
    }

    fun showInsertLayerSheet(type: InsertLayerType) {
        // Does nothing before STARTED.
        if (lifecycle.currentState >= Lifecycle.State.STARTED) {
            val menuLayout = binding.menuLayout
            // The current height is saved so the dismiss callback can animate back to it.
            menuLayout.savedHeight = menuLayout.height
            // The menu grows to half the screen height, for example 1200 px on a 2400 px tall
            // display.
            menuLayout.animateHeight(menuLayout.resources.displayMetrics.heightPixels / 2)
            val sheet = InsertNewLayerBottomSheetFragment()
            // Opens the sheet on the tab that was asked for.
            sheet.selectedTab = type
            sheet.dismissCallback = { binding.menuLayout.animateHeight(binding.menuLayout.savedHeight) }
            sheet.show(supportFragmentManager, null)
        }
    }

    override fun onBackPressed() {
        tracker.backEvent().log()
        // From the main menu back leaves the editor. From any other menu it only returns to the
        // main menu.
        if (binding.mainMenu.visibility == View.VISIBLE) {
            val viewModel = getViewModel()
            val savedStates = viewModel.savedStates
            val history = viewModel.history
            // Ask before leaving when there are unsaved changes
            if (!savedStates.contains(history.snapshot()) && history.undoStates().isNotEmpty()) {
                val title = getString(R.string.popup_back_title)
                val body = getString(R.string.popup_back_body)
                val ok = getString(R.string.common_ok)
                val cancel = getString(R.string.common_cancel)
                // The first callback closes the editor and the second does nothing.
                showConfirmDialog(title, body, cancel, ok, { finish() }, {})
                return
            }
            finish()
            return
        }
        resetMenus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any access to binding's child views.
        setContentView(binding.root)
        setStatusBarColor(R.color.ink100, true)
        binding.toolbar.applySystemBarInsets()
        applyNavigationBarPadding(binding.menuLayout)
        applyNavigationBarPadding(binding.bottomContainer)
        // The view model needs the template id before loading starts.
        getViewModel().templateId = template.id
        // Must run before any layer is created, because createLayerItem reads aspectRatio.
        applyAspectRatio(template.aspectRatio)
        // The layer list's background item is the canvas's background layer (findLayerItem tells it by that id).
        layerController.backgroundItem = EditorMenuBackgroundItem(layerPreview.backgroundId)

        val templateData = template
        val background = templateData.background
        // Templates whose layers are all available locally are loaded without the thumbnail placeholder
        if (background?.image == null && (templateData.concepts.isEmpty() || templateData.concepts.filter { concept ->
                concept.text != null ||
                    concept.image?.originPath?.let { com.bumptech.glide.f_2.N(it) }.orFalse()
            }.size == templateData.concepts.size)
        ) {
            val loadingTemplate = template
            lifecycleScope.launch {
                // Layers are added without history or selection, so the loaded template is not
                // undoable.
                loadingTemplate.concepts.mapNotNull { createLayerItem(it) }
                    .forEach { addLayer(it, addHistory = false, select = false) }
                onLayersLoaded()
            }
        } else {
            val thumbnailTemplate = template
            val optimizeThumbnailUrl = thumbnailTemplate.optimizeThumbnailUrl
            if (optimizeThumbnailUrl != null) {
                // The thumbnail placeholder comes from optimizeThumbnailUrl when it is set,
                // otherwise from the cached thumbnail name.
                binding.ivThumbnail.load(optimizeThumbnailUrl)
            } else {
                val file = android.support.v4.media.session.c_2.n(thumbnailTemplate.cacheThumbnailName)
                binding.ivThumbnail.load(file)
            }
            val loadingTemplate = template
            lifecycleScope.launch {
                // EditorLoadingCoroutine gets the activity and the template and runs in this
                // coroutine's scope.
                EditorLoadingCoroutine(this@LayerEditorActivity, loadingTemplate).run(this)
            }
        }

        binding.btnBack.setDebouncedClickListener {
            onBackPressed()
        }
        // Both buttons stay disabled until the history gains states.
        binding.btnRedo.isEnabled = false
        binding.btnUndo.isEnabled = false
        binding.btnUndo.setDebouncedClickListener {
            getViewModel().undo()
        }
        binding.btnRedo.setDebouncedClickListener {
            getViewModel().redo()
        }

        // A tap with no view is ignored.
        layerPreview.onSingTapListener = { view, _ ->
            view?.let { onLayerClick(it) }
        }
        // A double tap opens the text dialog only for a text layer. Other kinds ignore it.
        layerPreview.onDoubleTapListener = { view ->
            (findLayerItem(view.id) as? EditorMenuTextItem)?.let { showTextDialog(it) }
        }
        // Gesture transforms pass no action, so dragging a layer is not recorded for undo.
        layerPreview.onTransformListener = { view, _, transformInfo ->
            updateLayerProperties(view.id, transformInfo = transformInfo)
        }
        binding.btnDone.setOnClickListener {
            onDoneClick()
        }

        // Each sheet sends its pick under "data" (the key every result writer of the tree uses), keyed by its own request key.
        supportFragmentManager.setFragmentResultListener("InsertNewLayerBottomSheetFragment", this) { requestKey, bundle ->
            bundle.getParcelable<Uri>("data")?.let { loadBackgroundFromUri(it) }
        }
        // The shape result goes through applyImageShape, which reads pendingLayerId to choose
        // between reshaping a layer and adding a new shape layer.
        supportFragmentManager.setFragmentResultListener("BACKGROUND_REQUEST_KEY", this) { requestKey, bundle ->
            bundle.getParcelable<ImageGraphicShape>("data")?.let { applyImageShape(it) }
        }

        // Deleting from the preview's controls is recorded for undo.
        layerPreview.deleteCallback = { view ->
            findLayerItem(view.id)?.let { removeLayer(it, true) }
        }
        layerPreview.editCallback = { view ->
            (findLayerItem(view.id) as? EditorMenuTextItem)?.let { showTextDialog(it) }
        }
        // The preview's "more" control acts like tapping the layer.
        layerPreview.moreCallback = { view, _ ->
            onLayerClick(view)
        }
        // Tapping the dismiss area behaves like Done.
        binding.viewDismissArea.setOnClickListener {
            onDoneClick()
        }
        binding.lockBanner.setUnlockButtonClickListener {
            showPremiumDialog()
        }
        // The list, background, image and text menus all route option taps to onLayerOptionClick,
        // which dispatches by the tapped view's id.
        layerController.setCallbacks { view, item ->
            onLayerOptionClick(view, item)
        }

        binding.mainMenu.setLayerCallback {
            showMenu(isLayerMenu = true)
        }
        binding.mainMenu.setReplaceBackgroundCallback {
            // Selecting the background with openMenu true opens the background menu.
            selectLayer(layerPreview.backgroundId, true)
        }
        binding.mainMenu.setInsertCallback {
            // A null item opens the sheet for a new layer and clears pendingLayerId.
            showReplaceSheet(null)
        }
        binding.mainMenu.setResizeCallback {
            // The result comes back through resultLauncherC.
            resultLauncherC.launch(Intent(this, ResizeActivity::class.java))
        }
        binding.mainMenu.setAddTextCallback {
            showTextDialog()
        }
        binding.mainMenu.setOnDoneCallback {
            onDoneClick()
        }

        binding.layerMenu.setDraggingListener {
            // After a drag in the list, the preview is restacked to the list order.
            bringLayersToFront()
        }
        binding.layerMenu.setSwipeLeftListener { position ->
            removeLayer(layerItems[position], true)
        }
        binding.layerMenu.setDoneClickListener {
            onDoneClick()
        }

        binding.backgroundMenu.setDoneClickListener {
            onDoneClick()
        }
        binding.backgroundMenu.setReplaceColorCallback { newItem ->
            updateLayer(findLayerItem(newItem.layerId), newItem, true)
        }
        binding.backgroundMenu.setGenerateBackgroundCallback {
            // Background generation opens the insert sheet on the STOCK tab.
            showInsertLayerSheet(InsertLayerType.STOCK)
        }
        binding.backgroundMenu.setCallback { view, item ->
            onLayerOptionClick(view, item)
        }

        binding.imageMenu.setDoneClickListener {
            onDoneClick()
        }
        binding.imageMenu.callback = { item, view ->
            onLayerOptionClick(view, item)
        }
        // Cut to build early: EditorMenuImageView hands the picked colour (colorCallback), not a new item:
        // binding.imageMenu.setColorCallback { oldItem, newItem ->
        //     updateLayer(oldItem, newItem, true)
        // }

        binding.textMenu.setDoneClickListener {
            onDoneClick()
        }
        binding.textMenu.setColorCallback { oldItem, newItem ->
            updateLayer(oldItem, newItem, true)
        }
        binding.textMenu.setCallback { view, item ->
            onLayerOptionClick(view, item)
        }

        // Shadow, outline and adjust changes are applied live with no action, so they are not
        // recorded for undo.
        binding.shadowMenu.callback = { item, shadow ->
            updateLayerProperties(item.layerId, shadow = shadow)
        }
        binding.shadowMenu.setDoneClickListener {
            onDoneClick()
        }
        binding.outlineMenu.callback = { item, outline ->
            updateLayerProperties(item.layerId, outline = outline)
        }
        binding.outlineMenu.setDoneClickListener {
            onDoneClick()
        }
        binding.adjustMenu.setAdjustListener { layerId, filters ->
            updateLayerProperties(layerId, filters = filters)
        }
        binding.adjustMenu.setDoneClickListener {
            onDoneClick()
        }
        binding.transformMenu.callback = { item ->
            updateLayer(findLayerItem(item.layerId), item, true, false)
        }
        binding.transformMenu.setDoneClickListener {
            onDoneClick()
        }

        tracker.openEvent().log()
        launchOnStarted {
            // Refreshes the undo and redo buttons from uiState again, under launchOnStarted.
            getViewModel().uiState.collect { refreshUndoRedoButtons() }
        }
        // Cut to build early, until a premiumEvents flow of app.home.PremiumViewModel compiles:
        // launchOnStarted {
        //     premiumViewModel.premiumEvents.collect { binding.lockBanner.visibility = View.GONE }
        // }
        launchOnStarted {
            // Collects with an empty body.
            pickerStateFlow.collect { }
        }
        launchOnStarted {
            // observeStateFlow is the app.editor.layer extension, started under launchOnStarted.
            observeStateFlow()
        }
        // Undo and redo put the layer edit back on the screen (LayerStateCollector).
        launchOnStarted {
            observeLayerFlow()
        }
        // A pro template, for a user without a subscription, shows the unlock banner.
        launchOnStarted {
            removeBgViewModel.savedDataFlow.collect { binding.lockBanner.visibility = if (it) View.VISIBLE else View.GONE }
        }
    }

    // Selects the tapped layer in the preview and opens the matching menu
    fun onLayerClick(view: View) {
        val layerId = view.id
        // Clearing the selection first means only the tapped view ends up selected.
        layerPreview.clearSelection()
        val previewView = layerPreview
        val layerView = previewView.layerContainerView.findViewById<View>(layerId)
        if (layerView != null) {
            // Marks the view selected, points the multi-touch listener at it, redraws its frame
            // and shows its object menu.
            layerView.isSelected = true
            previewView.multiTouchListener.selectedView = layerView
            previewView.updateBounder(layerView)
            previewView.showObjectMenu(layerView)
        }
        // An id with no item keeps the visual selection but opens nothing.
        val item = findLayerItem(view.id) ?: return
        when (item) {
            is EditorMenuTextItem -> showTextDialog(item)
            is EditorMenuImageItem -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_REPLACE", bundle)
                // An image layer opens the replace sheet for itself, which sets pendingLayerId to
                // it.
                showReplaceSheet(item)
            }
            is EditorMenuBackgroundItem -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_REPLACE", bundle)
                // The background opens the insert sheet on the GALLERY tab.
                showInsertLayerSheet(InsertLayerType.GALLERY)
            }
        }
    }

    fun showReplaceSheet(item: EditorMenuImageItem?) {
        // Always assigned, so opening the sheet for a new layer clears an earlier target.
        pendingLayerId = item?.layerId
        val menuLayout = binding.menuLayout
        menuLayout.savedHeight = menuLayout.height
        // The menu grows to half the screen height, and dismissing the sheet restores the saved
        // height.
        menuLayout.animateHeight(menuLayout.resources.displayMetrics.heightPixels / 2)
        val isNewLayer = item == null
        val sheet = ImageLayerBottomSheetFragment()
        // "KEY_NEW_LAYER" is true only when no item was given.
        sheet.arguments = bundleOf("KEY_NEW_LAYER" to isNewLayer)
        sheet.dismissCallback = { binding.menuLayout.animateHeight(binding.menuLayout.savedHeight) }
        sheet.show(supportFragmentManager, null)
    }

    fun onDoneClick() {
        val bundle = Bundle()
        Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_DONE", bundle)
        // Logs the event, then clears the selection and returns to the main menu.
        resetMenus()
    }

    fun selectLayer(layerId: Int, openMenu: Boolean) {
        // Runs in a coroutine, so the lookup and the menu change happen after the current call
        // returns.
        lifecycleScope.launch {
            val item = findLayerItem(layerId) ?: return@launch
            // With openMenu false nothing happens at all, because selection here only opens menus.
            if (!openMenu) return@launch
            when (item) {
                is EditorMenuImageItem -> {
                    // The menu gets the item before it is shown, so its options act on this layer.
                    binding.imageMenu.setItem(item)
                    showMenu(isImageMenu = true)
                }
                is EditorMenuTextItem -> {
                    // The text menu's options act on the layer it is given (EditorMenuTextClickListener reads it).
                    binding.textMenu.setItem(item)
                    showMenu(isTextMenu = true)
                }
                is EditorMenuBackgroundItem -> showMenu(isBackgroundMenu = true)
            }
        }
    }

    fun onLayerOptionClick(view: View, item: EditorMenuItem) {
        // Dispatches on the id of the tapped option view. An unknown id does nothing.
        when (view.id) {
            R.id.btn_outline -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_OUTLINE", bundle)
                val outlineMenu = binding.outlineMenu
                // Before the overlay gets the item, its current value is set to None and it is
                // scrolled back to the start.
                outlineMenu.currentOutline = LayerOutline.None
                outlineMenu.binding.scroller.smoothScrollTo(0, 0)
                binding.outlineMenu.setItem(item)
                setMenuVisibility(isOutlineVisible = true)
            }
            R.id.btn_reset -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_RESET", bundle)
                // Nothing is done when the shadow and outline are already the defaults and the
                // layer is unlocked.
                if (isDefaultShadow(item.shadow) && isDefaultOutline(item.outline) && !item.isLocked) {
                    return
                }
                val currentItem = findLayerItem(item.layerId)
                if (currentItem != null) {
                    // Resets the layer to unlocked and shown, with no shadow and no outline, and
                    // records the change for undo.
                    val resetItem = currentItem.copyMenuItem(
                        isLocked = false,
                        isShow = true,
                        shadow = LayerShadow.None,
                        outline = LayerOutline.None
                    ) ?: return
                    updateLayer(currentItem, resetItem, true, true)
                }
            }
            R.id.btn_shadow -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_SHADOW", bundle)
                val shadowMenu = binding.shadowMenu
                shadowMenu.currentShadow = LayerShadow.None
                shadowMenu.binding.scroller.smoothScrollTo(0, 0)
                binding.shadowMenu.setItem(item)
                setMenuVisibility(isShadowVisible = true)
            }
            R.id.btn_auto_light -> {
                val imageItem = item as? EditorMenuImageItem ?: return
                // With auto light on, the app.editor.layer updateLayer extension is called with
                // the layer id and false.
                if (imageItem.isAutoLightOn) {
                    updateLayer(imageItem.layerId, false)
                } else {
                    // A null template id is sent as an empty string.
                    removeBgViewModel.templateId = template.id.orEmpty()
                    // The retouch work runs on Dispatchers.IO in the view model's scope, not in
                    // the activity's.
                    removeBgViewModel.viewModelScope.launch(Dispatchers.IO) {
                        RetouchImageCoroutine(removeBgViewModel, imageItem.uri, imageItem.layerId).run()
                    }
                }
            }
            R.id.option_adjust -> showAdjustMenu(item)
            R.id.ic_eye -> toggleVisibility(item)
            R.id.ll_lock_btn_unlock, R.id.option_lock -> toggleLock(item)
            R.id.option_delete, R.id.option_sample_delete -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_DELETE", bundle)
                removeLayer(item, true)
            }
            R.id.option_duplicate -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_DUPLICATE", bundle)
                duplicateLayer(item)
            }
            R.id.option_transform -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_LAYER_EDITOR_CLICK_TRANSFORM", bundle)
                // Without a transform in the preview, the transform overlay is not opened.
                val transformInfo = getLayerTransformInfo(item.layerId) ?: return
                binding.transformMenu.binding.scroller.scrollTo(0, 0)
                // The overlay gets a copy with the current normalised transform. The !! throws if
                // copyMenuItem returns null.
                binding.transformMenu.setItem(item.copyMenuItem(transformInfo = transformInfo)!!)
                setMenuVisibility(isTransformVisible = true)
            }
            else -> Unit
        }
    }

    fun toggleVisibility(item: EditorMenuItem) {
        val isShow = item.isShow
        // The logged status comes from the item's isShow before the update.
        val status = if (isShow) "ON" else "OFF"
        val bundle = bundleOf("layer_hide_status" to status)
        Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_HIDE_LAYER", bundle)
        // Recorded under VISIBILITY, so it is undoable.
        updateLayerProperties(item.layerId, isShow = item.isShow, action = EditorAction.VISIBILITY)
    }

    fun toggleLock(item: EditorMenuItem) {
        val isLocked = item.isLocked
        val status = if (isLocked) "ON" else "OFF"
        val bundle = bundleOf("layer_lock_status" to status)
        Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_LOCK_LAYER", bundle)
        // Recorded under LOCK_UNLOCK. updateLayerProperties then enables or disables the view and
        // redraws its frame.
        updateLayerProperties(item.layerId, isLocked = item.isLocked, action = EditorAction.LOCK_UNLOCK)
    }

    /**
     * Reached by a double tap or the edit control on a text layer, by tapping a text layer, and by
     * the main menu's add-text button with no item.
     */
    fun showTextDialog(editItem: EditorMenuTextItem? = null, isEditMode: Boolean = false) {
        val textItem = editItem?.textItem
        // Cut to build early: AddTextDialogFragment compiles, but constructing it throws (its style list,
        // ComponentProvider case 7, parses the hidden-string colour BZjPOQ.xAxUJ: "Unknown color"), which
        // would end the app on every text layer tap. The joined form, to restore once that colour reads:
        // val dialog = AddTextDialogFragment()
        // // Not joined: the dialog has no edit-mode member (its one mode switch, "open_all_style",
        // // opens the style list instead of the keyboard):
        // // dialog.isEditMode = isEditMode
        // if (textItem != null) {
        //     dialog.selectedStyle = textItem
        // }
        // supportFragmentManager.setFragmentResultListener("AddTextDialogFragment", this) { requestKey, bundle ->
        //     // The dialog hands the text back under "data".
        //     val newTextItem = bundle.getParcelable<TextItem>("data") ?: return@setFragmentResultListener
        //     if (editItem != null) {
        //         updateLayer(editItem, editItem.copy(textItem = newTextItem), true)
        //     } else {
        //         // A new text: a layer of its own, half the canvas wide, in the middle of the canvas.
        //         val transformInfo = LayerTransformInfo(imageWidth = aspectRatio.width / 2, aspectWidth = aspectRatio.width)
        //         addLayer(EditorMenuTextItem(View.generateViewId(), newTextItem, transformInfo))
        //     }
        // }
        // dialog.show(supportFragmentManager, null)
    }

    fun addUndoState(state: UndoRedoLayerState) {
        val history = getViewModel().history
        // Any new edit empties the redo stack, so redo only replays undone steps until something
        // new is done.
        history.undoStack.add(state)
        history.redoStack.clear()
        refreshUndoRedoButtons()
    }

    // Restacks the layer views in the order of the layer list
    fun bringLayersToFront() {
        val previewView = layerPreview
        // The list is walked in reverse, so the first list item is brought to the front last and
        // ends up on top. For example, a list A, B, C is restacked C, B, A, leaving A topmost.
        val layerIds = layerItems.reversed().map { it.layerId }
        val layerContainerView = previewView.layerContainerView
        for (layerId in layerIds) {
            // Ids with no view in the container are skipped.
            layerContainerView.findViewById<View>(layerId)?.bringToFront()
        }
    }

    companion object {
        /** Opens [template]; the two flags are the ones onLayersLoaded reads. */
        fun newIntent(context: android.content.Context, template: Template, backgroundSelected: Boolean, stockOpen: Boolean): Intent =
            Intent(context, LayerEditorActivity::class.java)
                .putExtra("data", template as android.os.Parcelable)
                .putExtra("ARG_BACKGROUND_SELECTED", backgroundSelected)
                .putExtra("ARG_BACKGROUND_STOCK_OPEN", stockOpen)
    }
}
