package ixvelio.app.remove.screen.enhance

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.enhance.EnhanceFaceController
import app.enhance.EnhanceImageViewModel
import app.enhance.EnhanceStateObserver
import app.enhance.FaceSelection
import app.enhance.RepeatOnStarted
import app.enhance.RetryEnhance
import app.billing.AppRepository
import app.home.BaseActivity
import app.process.ProcessState
import app.remove.support.EnhanceImageBinding
import app.ui.state2.ErrorAction
import editor.SliderListener
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.data.SaveImageResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * The enhance screen (home's enhance_image card, opened by the picker with the photo as "uri"): the photo is
 * sent to the server (EnhanceImageViewModel), the enhanced copy is compared with it on the before/after slider,
 * 2X/4X send it again at that zoom, Save writes the result to the gallery and shows the saved popup. Written
 * from its callers: the app/enhance collectors (binding, viewModel, faceController, textViews, setImageUri),
 * BeforeAfterImageSlider (a SliderListener; enhanceImage) and BaseActivity's saved popup.
 */
class EnhanceImageActivity : BaseActivity(), SliderListener {

    val binding: EnhanceImageBinding by lazy { EnhanceImageBinding.inflate(layoutInflater) }

    override val viewModel: EnhanceImageViewModel by viewModel()

    val faceController = EnhanceFaceController { face -> viewModel.setUiState(FaceSelection(face.faceId)) }

    /** The face option labels (EnhanceUiCollector kind 1). */
    val textViews: List<TextView> by lazy { listOf(binding.tvResult1, binding.tvResult2, binding.tvResult3) }

    /** The tutorial inflated from binding.tutorialStub, once. */
    var tutorialBinding: View? = null

    /** The photo the slider shows as the before image. */
    var shownImageUri: Uri? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // The picked photo becomes the repository's input image before the view model (made on first use)
        // starts on it.
        val picked = intent.getParcelableExtra<Uri>("uri")
        if (picked != null && savedInstanceState == null) {
            contentResolver.openInputStream(picked)?.use { input ->
                get<AppRepository>().inputImageFile().outputStream().use { input.copyTo(it) }
            }
        }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.imageSlider.listener = this
        binding.rvFace.setController(faceController)
        binding.imgBack.setOnClickListener { finish() }
        binding.tvPreset2X.setOnClickListener { viewModel.startEnhance(2) }
        binding.tvPreset4X.setOnClickListener { viewModel.startEnhance(4) }
        binding.topBar.btnDone.setOnClickListener { saveResult() }
        lifecycleScope.launch { RepeatOnStarted(this@EnhanceImageActivity)() }
        lifecycleScope.launch {
            val observer = EnhanceStateObserver(this@EnhanceImageActivity)
            viewModel.events.filterIsInstance<ProcessState>().collect { state ->
                observer.emit(state)
                // A failed request leaves the loading block up with its Retry button.
                binding.btnRetry.visibility = if (state == ProcessState.Cancelled) View.VISIBLE else View.GONE
            }
        }
        binding.btnRetry.setOnClickListener { lifecycleScope.launch { viewModel.eventChannel.send(ProcessState.Retry) } }
    }

    fun setImageUri(slider: BeforeAfterImageSlider, uri: Uri) {
        shownImageUri = uri
    }

    fun showBeforeAfterHint() {
        Toast.makeText(this, R.string.enhance_tutorial_slider, Toast.LENGTH_SHORT).show()
    }

    /** Shows the faces found, to pick the one an option applies to. */
    fun showFaceSelection() {
        binding.rvFace.visibility = View.VISIBLE
    }

    /** Sends the photo again at the zoom of the last result. */
    fun enhanceImage() {
        viewModel.startEnhance(viewModel.scale)
    }

    override fun onErrorAction(action: ErrorAction) {
        if (action == RetryEnhance) enhanceImage() else super.onErrorAction(action)
    }

    private fun saveResult() {
        val path = viewModel.enhancedPath?.takeIf { File(it).exists() } ?: return
        lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) { viewModel.imageStore.saveToGallery(path) }
            showSaveImageResult(SaveImageResult(saved), null)
        }
    }
}
