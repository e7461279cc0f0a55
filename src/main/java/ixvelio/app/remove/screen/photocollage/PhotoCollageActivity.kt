package ixvelio.app.remove.screen.photocollage

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import app.editor.TopAppBarUiState
import app.editor.collector.ActivityResultHandler
import app.editor.collector.AdjustMenuBinder
import app.editor.collector.BackgroundMenuBinder
import app.editor.collector.FilterMenuBinder
import app.editor.collector.CollageCallbacksAdapter
import app.editor.collector.PhotoCollageState
import app.editor.collector.PhotoCollageViewModel
import app.editor.collector.SaveImageJob
import app.editor.collector.SaveLoadingState
import app.editor.collector.collectUi
import app.editor.collector.collectUndoRedo
import app.editor.collector.ShapeStateBinder
import app.editor.collector.collectCollageData
import app.editor.collector.collectUiState
import app.home.BaseActivity
import collage.PhotoCollageMenuCallbacks
import ixvelio.app.remove.screen.photocollage.bottommenu.adjust.CollageAdjustSubMenuView
import ixvelio.app.remove.screen.photocollage.bottommenu.filter.CollageFilterSubMenuView
import visibility.ViewVisibilityUtil
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photocollage.bottommenu.layout.PhotoCollageRatioItem
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The collage screen (home's Photo collage, opened by the asset picker with the 2-9 photos picked as "uris"):
 * the photos laid out in a template on PhotoCollageCanvasView, the template fetched from the server for that
 * many photos; undo, redo and Save (the collage into the gallery, then the saved popup). Written from its
 * callers: the app/editor/collector collectors (viewModel, binding, updateUi, updateUndoRedo, handleSaveImage,
 * onSaveComplete, pickPhotoLauncher) and BaseActivity's saved popup.
 */
class PhotoCollageActivity : BaseActivity() {

    val binding: PhotoCollageBinding by lazy { PhotoCollageBinding.inflate(layoutInflater) }

    override val viewModel: PhotoCollageViewModel by viewModel()

    /** The photo picked to replace the selected cell's (ActivityResultHandler kind 0). */
    val pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val collageCallbacks = CollageCallbacksAdapter(this)
        binding.canvasView.setCallbacks(collageCallbacks)
        binding.bottomMenu.backgroundMenu.setCallbacks(collageCallbacks)
        val menuCallbacks = PhotoCollageMenuCallbacks(this)
        binding.bottomMenu.layoutMenu.callbacks = menuCallbacks
        binding.bottomMenu.borderMenu.callbacks = menuCallbacks
        binding.bottomMenu.filterMenu.listener = collageCallbacks
        binding.bottomMenu.adjustMenu.adjustListener = collageCallbacks
        binding.frameEditMenu.setCallbacks(collageCallbacks)
        binding.filterLayout.filterMenuView.listener = collageCallbacks.cellFilterListener
        binding.adjustLayout.adjustMenuView.adjustListener = collageCallbacks.cellAdjustCallbacks
        for (panel in listOf(binding.filterLayout, binding.adjustLayout)) {
            val bar = if (panel is CollageFilterSubMenuView) panel.bottomBarView else (panel as CollageAdjustSubMenuView).bottomBarView
            bar.setOnDoneClickListener { ViewVisibilityUtil.setVisible(panel, false) }
            bar.setOnCloseClickListener { ViewVisibilityUtil.setVisible(panel, false) }
        }
        binding.topBar.setOnClicksListener { id ->
            when (id) {
                R.id.btn_back -> finish()
                R.id.btn_undo -> viewModel.undo()
                R.id.btn_redo -> viewModel.redo()
                R.id.btn_save -> save()
            }
        }
        // A menu of another height resizes the canvas's room: the canvas is fitted again.
        binding.canvasContainer.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (bottom - top != oldBottom - oldTop) fitCanvas(viewModel.editorState.value.ratio)
        }
        lifecycleScope.launch { collectUi() }
        lifecycleScope.launch { collectUndoRedo() }
        lifecycleScope.launch { collectUiState() }
        lifecycleScope.launch { collectCollageData() }
        lifecycleScope.launch { ShapeStateBinder(this@PhotoCollageActivity).bind() }
        lifecycleScope.launch { FilterMenuBinder(this@PhotoCollageActivity).bind() }
        lifecycleScope.launch { AdjustMenuBinder(this@PhotoCollageActivity).bind() }
        lifecycleScope.launch { BackgroundMenuBinder(this@PhotoCollageActivity).bind() }
    }

    private fun save() {
        viewModel.setSaveState(SaveLoadingState)
        lifecycleScope.launch { SaveImageJob(this@PhotoCollageActivity).save() }
    }

    /**
     * The screen for [state]. Cut to build early: StateCallbackAdapter kind 0 (receiver this) once that merged
     * class compiles; until then its layout and border menus' part, the edited photo's menu, and the canvas's
     * (ratio, border, corners, background, cells' changes, the cell being edited, the filter and adjustment).
     */
    fun updateUi(state: PhotoCollageState) {
        binding.bottomMenu.layoutMenu.setSelectedRatioItem(state.ratio)
        binding.bottomMenu.layoutMenu.setSelectedTemplate(state.template)
        binding.bottomMenu.borderMenu.setBorderSize(state.borderWidth)
        binding.bottomMenu.borderMenu.setCornerRadius(state.cornerRadius)
        binding.bottomMenu.backgroundMenu.setBackground(state.background)
        // The photo being edited shows its menu; with none, its menu and panels go.
        binding.frameEditMenu.visibility = if (state.selectedItem != null) android.view.View.VISIBLE else android.view.View.GONE
        if (state.selectedItem == null) {
            ViewVisibilityUtil.setVisible(binding.adjustLayout, false)
            ViewVisibilityUtil.setVisible(binding.filterLayout, false)
        }
        fitCanvas(state.ratio)
        val canvasView = binding.canvasView
        if (state.template != null) {
            canvasView.setBorderSize(state.borderWidth)
            canvasView.setCornerRadius(state.cornerRadius)
            canvasView.setBackground(state.background)
            canvasView.setTransforms(state.transforms)
            state.selectedItem?.let { canvasView.setSelectedItem(it.id) }
            canvasView.applyAdjustment(state.filterState, state.adjustState)
        }
    }

    /** The canvas at the ratio's shape, as large as its container allows. */
    private fun fitCanvas(ratio: PhotoCollageRatioItem) {
        val container = binding.canvasContainer
        container.doOnLayout {
            val w = container.width - container.paddingLeft - container.paddingRight
            val h = container.height - container.paddingTop - container.paddingBottom
            if (w <= 0 || h <= 0) return@doOnLayout
            val width = minOf(w.toFloat(), h * ratio.ratio).toInt()
            val height = (width / ratio.ratio).toInt()
            val params = binding.canvasView.layoutParams as FrameLayout.LayoutParams
            if (params.width != width || params.height != height) {
                params.width = width
                params.height = height
                binding.canvasView.layoutParams = params
            }
        }
    }

    /** Undo and redo as the history allows (StateCallbackAdapter kind 1). */
    fun updateUndoRedo(state: TopAppBarUiState) {
        app.editor.collector.StateCallbackAdapter(2, this, PhotoCollageActivity::class.java, "updateUndoRedo", "updateUndoRedo(Lapp/editor/TopAppBarUiState;)V", 4, 1).invoke(state, null)
    }

    /** The screen a save waited on came back OK (ActivityResultHandler kind 1): the save goes on. */
    fun onSaveComplete() {
        save()
    }
}
