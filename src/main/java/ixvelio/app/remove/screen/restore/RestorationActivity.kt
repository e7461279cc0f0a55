package ixvelio.app.remove.screen.restore

import android.os.Bundle
import android.view.View
import app.home.BaseActivity
import app.remove.support.RestorationBinding
import app.restore.RestorationResultFragment
import app.restore.RestorationUiCollector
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
        // The state shown: StateCallbackAdapter kind 28 (RestorationUiCollector), and what that case leaves to the screen.
        launchWithLifecycle { RestorationUiCollector(this@RestorationActivity).execute() }
        launchWithLifecycle { viewModel.uiState.collectLatest(::updateActions) }
    }

    /**
     * The image tab (StateCallbackAdapter's restoration case): the image result, RestorationResultFragment (the photo
     * and its restored copy on a before/after slider), in the media container in place of the video result, once.
     */
    fun showImageResult() {
        if (supportFragmentManager.findFragmentByTag("RestorationResultFragment") != null) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.media_container, RestorationResultFragment(), "RestorationResultFragment")
            .commitAllowingStateLoss()
    }

    /**
     * What the restoration case leaves to the screen: Done once there is a result, retry after a failure, the saved
     * popup once the result is saved.
     */
    fun updateActions(state: RestorationUiModel) {
        val hasResult = !state.outputFilePath.isNullOrEmpty()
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
