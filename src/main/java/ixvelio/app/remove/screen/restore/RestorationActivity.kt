package ixvelio.app.remove.screen.restore

import android.os.Bundle
import android.view.View
import app.home.BaseActivity
import app.remove.support.RestorationBinding
import app.restore.RestorationTab
import app.restore.RestorationUiModel
import app.restore.RestorationViewModel
import app.restore.RetryRestoration
import app.ui.state2.ErrorAction
import ix.launchWithLifecycle
import ixvelio.app.remove.R
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * The photo restoration screen (home's `restoration`, opened by the picker on the photo it prepared): the photo
 * goes to the app's server (RestorationViewModel), the restored copy is the result, Done saves it to the gallery
 * with the saved popup. Written from its callers: ViewBindingFactory kind 18 (activity_restoration),
 * StateCallbackAdapter's restoration case (updateUi, whose body it holds) and app.restore.RestorationUiCollector
 * (viewModel()).
 */
class RestorationActivity : BaseActivity() {

    /** ViewBindingFactory kind 18's binding of activity_restoration. */
    val binding: RestorationBinding by lazy(LazyThreadSafetyMode.NONE) { RestorationBinding.inflate(layoutInflater) }

    override val viewModel: RestorationViewModel by koinViewModel()

    /** The view model under the name RestorationUiCollector reads it by. */
    fun viewModel(): RestorationViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.imgBack.setOnClickListener { finish() }
        binding.bottomBar.setTitle(getString(R.string.service_restoration))
        binding.bottomBar.setOnCloseClickListener { finish() }
        binding.bottomBar.setOnDoneClickListener { viewModel.saveImage() }
        binding.btnRetry.setOnClickListener { viewModel.restore() }
        // RestorationUiCollector runs this through StateCallbackAdapter kind 28 once that merged class builds.
        launchWithLifecycle { viewModel.uiState.collectLatest(::updateUi) }
    }

    /**
     * The state shown (StateCallbackAdapter's restoration case): touches blocked and the loading message while the
     * server works, the image / video choice, the result's actions once there is a result, retry after a failure,
     * the saved popup once the result is saved.
     */
    fun updateUi(state: RestorationUiModel) {
        val processing = state.progressLoading != null
        binding.blockView.visibility = if (processing) View.VISIBLE else View.GONE
        val loadingMessage = state.progressLoading
        if (loadingMessage != null) {
            // A messageRes of 0 means no resource, which gives an empty title.
            val messageRes = loadingMessage.messageRes.takeIf { it != 0 }
            showLoadingWithTitle(messageRes?.let { getString(it) } ?: "")
        } else {
            dismissLoadingDialog()
        }
        val isImage = state.tab == RestorationTab.IMAGE
        // The button for the current mode is disabled, and the other mode's button is enabled.
        binding.imageOnly.isEnabled = !isImage
        binding.videoEffect.isEnabled = isImage
        val hasResult = !state.outputFilePath.isNullOrEmpty()
        binding.layoutResultModels.visibility = if (hasResult) View.VISIBLE else View.GONE
        binding.bottomBar.setButtonDoneEnabled(hasResult)
        binding.btnRetry.visibility = if (state.hasError) View.VISIBLE else View.GONE
        if (state.showImageSavedMessage) {
            viewModel.onImageSavedMessageShown()
            showSaveImageResult(state.saveImageResult, null)
        }
    }

    override fun onErrorAction(action: ErrorAction) {
        if (action == RetryRestoration) viewModel.restore() else super.onErrorAction(action)
    }
}
