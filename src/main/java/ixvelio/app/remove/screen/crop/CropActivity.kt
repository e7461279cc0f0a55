package ixvelio.app.remove.screen.crop

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.billing.AppRepository
import app.home.BaseActivity
import app.remove.support.CropBinding
import common.repeatOnStarted
import ixvelio.app.remove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import request.RequestChain
import app.editor.collector.StateCallbackAdapter

/**
 * The crop screen (the app's missing screen, written from its callers: StateCallbackAdapter kinds 21 and 22 show
 * its state and photo, ViewBindingFactory kind 12 binds it): the photo being edited (CropViewModel's uri) with a
 * crop window; the options menu picks a ratio, rotates or flips; undo / redo step through the choices
 * (the view model's history); Done saves the part inside the window to the gallery with the saved popup.
 */
class CropActivity : BaseActivity() {
    override val viewModel: CropViewModel by viewModel()

    lateinit var binding: CropBinding

    private lateinit var initialState: CropUiState

    @Suppress("UNCHECKED_CAST")
    private val history: RequestChain<CropUiState>
        get() = viewModel.requestChain as RequestChain<CropUiState>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CropBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialState = viewModel.state.value
        binding.cropMenu.listener = ::selectCrop
        binding.topBar.setSaveButtonVisible(false)
        binding.topBar.setOnClicksListener { id ->
            when (id) {
                R.id.btn_undo -> step(history.undo())
                R.id.btn_redo -> history.redo()?.let(::step)
                R.id.btn_back -> finish()
            }
        }
        binding.bottomBar.setOnCloseClickListener { finish() }
        binding.bottomBar.setOnDoneClickListener { save() }
        // The state and the photo shown through StateCallbackAdapter kinds 21 and 22.
        val showState = StateCallbackAdapter(2, this, CropActivity::class.java, "updateUi", "updateUi(Lixvelio/app/remove/screen/crop/CropUiState;)V", 4, 21)
        val showPhoto = StateCallbackAdapter(2, this, CropActivity::class.java, "setImageUri", "setImageUri(Landroid/net/Uri;)V", 4, 22)
        repeatOnStarted(this) {
            launch { viewModel.state.collect { showState.invoke(it, null) } }
            launch {
                viewModel.uriFlow.collect { uri ->
                    // Uri.EMPTY until the photo is saved for cropping; null when it could not be.
                    if (uri is Uri && uri != Uri.EMPTY) showPhoto.invoke(uri, null)
                }
            }
        }
    }

    /** A tap on an option: a ratio is chosen once, rotate and flip apply on every tap. */
    private fun selectCrop(option: RatioPreset) {
        val state = viewModel.state.value
        if (option == state.selectedCrop && option != RotateCrop && option != FlipCrop) return
        val next = state.copy(
            selectedCrop = option,
            rotation = if (option == RotateCrop) state.rotation + 90 else state.rotation,
            isFlipped = if (option == FlipCrop) !state.isFlipped else state.isFlipped,
        )
        history.push(next)
        step(next)
    }

    /** Shows [state] (null: the starting state) with what undo and redo can do from it. */
    private fun step(state: CropUiState?) {
        viewModel.state.value = (state ?: initialState).copy(canUndo = history.canUndo(), canRedo = history.canRedo())
    }

    private fun save() {
        val bitmap = binding.cropImageView.croppedImage ?: return
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { AppRepository.saveBitmap(this@CropActivity, bitmap, null, null, false) }
            showSaveImageResult(result, null)
        }
    }
}
