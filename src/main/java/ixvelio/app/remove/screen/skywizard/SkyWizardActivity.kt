package ixvelio.app.remove.screen.skywizard

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import app.binding.EditorEventHandler
import app.binding.ViewBindingFactory
import app.home.BaseActivity
import app.remove.support.SkyWizardBinding
import app.skin.SliderTouchListener
import app.ui.state2.ErrorAction
import ix.launchWithLifecycle
import ixvelio.app.remove.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The sky replacement screen (home's `sky_wizard`, opened by the picker on the photo it prepared). Written from its
 * callers: EditorEventHandler kind 8 (the effect-category tabs: the sky's or the filter's strength), ViewBindingFactory
 * kind 14 (its layout), SliderTouchListener kinds 2 and 3 (its sliders), ClickDispatcher kind 9 (the skies list,
 * SkyBackgroundSelectionController) and BaseActivity's saved popup. The server puts the picked sky into the photo;
 * preview holds the photo as it was while pressed; Done saves the photo as shown.
 */
class SkyWizardActivity : BaseActivity() {
    override val viewModel: SkyWizardViewModel by viewModel()

    val binding: SkyWizardBinding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 14).invoke() as SkyWizardBinding }

    val skyController = SkyBackgroundSelectionController()

    private var shownInput: String? = null
    private var shownOutput: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }
        binding.bottomBar.setTitle(getString(R.string.service_sky_wizard))
        binding.bottomBar.setOnCloseClickListener { finish() }
        binding.bottomBar.setOnDoneClickListener { binding.editorView.composed?.let(viewModel::saveImage) }
        binding.bottomBar.setButtonDoneEnabled(false)
        binding.preview.setImageResource(R.drawable.ic_compare)
        binding.preview.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> binding.editorView.showOriginal(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.editorView.showOriginal(false)
            }
            true
        }
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.vb_sky)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.vb_filter)))
        binding.tabLayout.addOnTabSelectedListener(EditorEventHandler(this, 8))
        listOf(binding.sliderSky, binding.sliderFilter).forEach { it.valueFrom = 0f; it.valueTo = 100f; it.stepSize = 1f }
        binding.sliderSky.value = viewModel.uiState.value.skyStrength
        binding.sliderFilter.value = viewModel.uiState.value.filterStrength
        binding.sliderSky.b(SliderTouchListener(2))
        binding.sliderFilter.b(SliderTouchListener(3))
        binding.sliderSky.addOnChangeListener { _, value, _ -> viewModel.uiState.update { it.copy(skyStrength = value) } }
        binding.sliderFilter.addOnChangeListener { _, value, _ -> viewModel.uiState.update { it.copy(filterStrength = value) } }
        binding.undo.setOnClickListener { viewModel.undo() }
        binding.redo.setOnClickListener { viewModel.redo() }
        skyController.onSkySelected = viewModel::selectSky
        binding.rvBackground.setController(skyController)
        launchWithLifecycle { viewModel.uiState.collectLatest(::updateUi) }
    }

    /** The state shown: the skies, the photo with its sky at the set strengths, the sliders of the chosen tab. */
    fun updateUi(state: SkyWizardUiState) {
        if (skyController.skyIds != state.skyIds) skyController.skyIds = state.skyIds
        if (skyController.selectedSkyId != state.selectedSkyId) skyController.selectedSkyId = state.selectedSkyId
        if (state.inputPath != shownInput || state.outputPath != shownOutput) {
            shownInput = state.inputPath
            shownOutput = state.outputPath
            binding.editorView.setImages(state.inputPath?.let(BitmapFactory::decodeFile), state.outputPath?.let(BitmapFactory::decodeFile))
        }
        binding.editorView.setStrengths(state.skyStrength / 100f, state.filterStrength / 100f)
        if (binding.sliderSky.value != state.skyStrength) binding.sliderSky.value = state.skyStrength
        if (binding.sliderFilter.value != state.filterStrength) binding.sliderFilter.value = state.filterStrength
        binding.undo.isEnabled = viewModel.canUndo && !state.loading
        binding.redo.isEnabled = viewModel.canRedo && !state.loading
        binding.skyValue.text = state.skyStrength.toInt().toString()
        binding.filterValue.text = state.filterStrength.toInt().toString()
        binding.filterLayout.visibility = if (state.selectedEffectCategoryIndex == 1) View.VISIBLE else View.GONE
        binding.sliderSky.visibility = if (state.selectedEffectCategoryIndex == 1) View.GONE else View.VISIBLE
        binding.skyValue.visibility = binding.sliderSky.visibility
        binding.blockView.visibility = if (state.loading) View.VISIBLE else View.GONE
        binding.bottomBar.setButtonDoneEnabled(state.outputPath != null && !state.loading)
        if (state.loading) showLoadingWithTitle(getString(R.string.ai_suggestion_replacing_sky_applying)) else dismissLoadingDialog()
        state.saveImageResult?.let {
            viewModel.onSaveResultShown()
            showSaveImageResult(it, null)
        }
    }

    override fun onErrorAction(action: ErrorAction) {
        if (action == RetrySky) viewModel.retry() else super.onErrorAction(action)
    }
}
