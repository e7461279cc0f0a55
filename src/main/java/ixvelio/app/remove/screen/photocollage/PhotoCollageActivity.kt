package ixvelio.app.remove.screen.photocollage

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.core.os.bundleOf
import app.billing.ServiceLocator
import app.dialog.ServicePickerSheet
import app.editor.collector.PremiumTierCallback
import collage.PhotoCollageMenuCallbacks
import ixvelio.app.remove.screen.photocollage.bottommenu.adjust.CollageAdjustSubMenuView
import ixvelio.app.remove.screen.photocollage.bottommenu.filter.CollageFilterSubMenuView
import visibility.ViewVisibilityUtil
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photocollage.bottommenu.layout.PhotoCollageRatioItem
import kotlinx.coroutines.launch
import app.dispatch.DispatchLambda

/**
 * The collage screen (home's Photo collage, opened by the asset picker with the 2-9 photos picked as "uris"):
 * the photos laid out in a template on PhotoCollageCanvasView, the template fetched from the server for that
 * many photos; undo, redo and Save (the collage into the gallery, then the saved popup). Written from its
 * callers: the app/editor/collector collectors (viewModel, binding, updateUi, updateUndoRedo, handleSaveImage,
 * onSaveComplete, pickPhotoLauncher) and BaseActivity's saved popup.
 */
class PhotoCollageActivity : BaseActivity() {

    val binding: PhotoCollageBinding by lazy { PhotoCollageBinding.inflate(layoutInflater) }

    override val viewModel: PhotoCollageViewModel by lazy(LazyThreadSafetyMode.NONE) { DispatchLambda(this, 12).invoke() as PhotoCollageViewModel }

    /** The photo picked to replace the selected cell's (ActivityResultHandler kind 0). */
    val pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    /** Hands on the picked photo's states (PickupImageCollector): a prepared photo opens its tool (EditorLazyAction kind 0). */
    @Suppress("UNCHECKED_CAST")
    val pickerViewModel by lazy(app.editor.collector.EditorLazyAction(this, 0) as () -> service.PickerService)

    /** The premium plans opened from the save sheet's HD choice (PremiumTierCallback kind 0); back OK, the save goes on (kind 1). */
    val premiumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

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
                R.id.btn_save -> onSaveClicked()
            }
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

    /**
     * Save as the main editor's save does (EditorPreviewCallbacks.onSaveClicked): with the watermark on, the
     * collage is saved at once; else the download-option sheet asks HD (Pro) or an ad first, its listener
     * PremiumTierCallback kind 0 (premiumLauncher, onRewardEarned).
     */
    private fun onSaveClicked() {
        if (ServiceLocator.isWatermarkEnabled()) {
            save()
        } else {
            val sheet = ServicePickerSheet()
            sheet.arguments = bundleOf("BUNDLE_SERVICE" to "photo_collage")
            sheet.listener = PremiumTierCallback(this, 0)
            sheet.show(supportFragmentManager, "DownloadEnhanceImageFragment")
        }
    }

    private fun save() {
        viewModel.setSaveState(SaveLoadingState)
        lifecycleScope.launch { SaveImageJob(this@PhotoCollageActivity).save() }
    }

    /**
     * The screen for [state] (StateCallbackAdapter kind 0): the layout, border, background, filter and adjust menus,
     * the edited photo's menu, the canvas at the ratio (its container fits it, ConstraintLayout's dimensionRatio) and
     * its cells, the Pro badge of a Pro template.
     */
    fun updateUi(state: PhotoCollageState) {
        app.editor.collector.StateCallbackAdapter(2, this, PhotoCollageActivity::class.java, "updateUi", "updateUi(Lapp/editor/collector/PhotoCollageState;)V", 4, 0).invoke(state, null)
    }

    /** Undo and redo as the history allows (StateCallbackAdapter kind 1). */
    fun updateUndoRedo(state: TopAppBarUiState) {
        app.editor.collector.StateCallbackAdapter(2, this, PhotoCollageActivity::class.java, "updateUndoRedo", "updateUndoRedo(Lapp/editor/TopAppBarUiState;)V", 4, 1).invoke(state, null)
    }

    /** The screen a save waited on came back OK (ActivityResultHandler kind 1): the save goes on. */
    fun onSaveComplete() {
        save()
    }

    /** A rewarded ad was watched from the save sheet (EditorLazyAction kind 3): the save goes on. */
    fun onRewardEarned() {
        save()
    }
}
