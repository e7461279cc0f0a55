/*
 * Shows the outcome of a video enhance task that arrives in the intent under KEY_TASK. onCreate
 * gives the task to the view model, starts a download of the result video if it is not yet stored,
 * sets the quality label and begins the upload flow. The view model's flows drive the screen
 * through observers registered in onInitViews. startUploadFlow checks connectivity and completion,
 * then opens an upload dialog whose result returns through a fragment result listener keyed by the
 * dialog's class name. Closing a connection, unknown, upload or enhance error re-runs that flow,
 * and the players are paused on pause and released on destroy.
 */
package ixvelio.app.remove.screen.video.enhance

import android.os.Bundle
import android.support.v4.media.session.c_2
import androidx.fragment.app.z0_2
import androidx.lifecycle.lifecycleScope
import app.firebase.analytics.FirebaseAnalyticsHolder
import app.home.BaseActivity
import app.remove.support.EnhanceVideoBinding
import extensions.setDebouncedClickListener
import kotlinx.coroutines.launch
import editor.listeners.TemplateSelectionLambda
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.EnhanceVideoTask
import app.ui.state2.ErrorContent as ErrorState
import app.ui.state2.NoConnectionErrorContent
import app.ui.state2.UnknownErrorContent
import ix.isNetworkAvailable
import app.video.enhance.setTask
import app.video.enhance.showError
import app.video.enhance.errorStateFlow
import app.video.enhance.showCompletedResult
import app.video.enhance.prepareUpload
import app.video.enhance.downloadResultVideo
import app.video.enhance.ActivityLazyProvider
import app.video.enhance.PlaceholderLoader
import videoenhance.EnhanceFailedError
import app.video.enhance.EnhanceResultListener
import app.video.enhance.EnhanceUiObserver
import app.video.enhance.EnhancerActionHandler
import videoenhance.UploadFailedError
import app.video.enhance.VideoEnhancerUploadDialogFragment
import app.video.enhance.VideoEnhancerViewModel

class VideoEnhancerActivity : BaseActivity() {
    var uploadDialog: EnhancerActionHandler? = null
    /**
     * An unsynchronized lazy has no locking, so its first access must stay on one thread; every
     * use here comes from main-thread lifecycle callbacks.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        EnhanceVideoBinding.inflate(layoutInflater)
    }
    override val viewModel: VideoEnhancerViewModel by lazy(LazyThreadSafetyMode.NONE) { ActivityLazyProvider(this, 1)() as VideoEnhancerViewModel }
    val injectedDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ActivityLazyProvider(this, 0))
    /**
     * Registering in a field initializer runs during construction, which meets the rule that
     * launchers be registered before the activity reaches STARTED.
     */
    val resultLauncher = registerForActivityResult(z0_2(2), EnhanceResultListener(this, 2))

    override fun onInitViews() {
        c_2.K(viewModel.selectedVideoFlow, this, EnhanceUiObserver(this, 0))

        c_2.K(viewModel.taskStateFlow, this, EnhanceUiObserver(this, 1))

        val errorStateFlow = viewModel.errorStateFlow
        // Cut to build early, until MappedFlow compiles: c_2.K(l1_2.k(MappedFlow(errorStateFlow, 2)), this, EnhanceUiObserver(this, 2))
        c_2.K(viewModel.counterFlow, this, EnhanceUiObserver(this, 2))
    }

    override fun onInitData() {
        binding.backButton.setDebouncedClickListener(EnhanceUiObserver(this, 4))

        //Status
        binding.statusView.setOnClick(EnhancerActionHandler(this, 1))

        //VideoView
        binding.streamView.loadVideoCompleteListener = EnhanceUiObserver(this, 3)
    }

    fun startUploadFlow() {
        // Without a network the upload is not attempted; closing the resulting error comes back
        // here through handleCloseError.
        if (!isNetworkAvailable(this)) {
            viewModel.showError(NoConnectionErrorContent())
            return
        }

        // A task that is already complete skips the dialog and shows its result directly.
        val task = viewModel.taskStateFlow.value
        if (task.isCompleted) {
            viewModel.showCompletedResult()
            return
        }

        viewModel.prepareUpload()
        // Show the upload dialog and listen for its result
        val fragmentManager = supportFragmentManager
        val resultListener = EnhanceResultListener(this, 1)
        val uploadDialogFragment = VideoEnhancerUploadDialogFragment()
        uploadDialogFragment.inputTask = task
        // The listener is set before show so the dialog's result cannot arrive unheard; being
        // bound to this activity, it is dropped on destroy and set again in onCreate.
        fragmentManager.setFragmentResultListener("VideoEnhancerUploadDialogFragment", this, resultListener)
        uploadDialogFragment.show(fragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The screen cannot run without a task, so a missing extra throws IllegalArgumentException
        // here rather than failing later.
        val task = requireNotNull(
            intent.getParcelableExtra<EnhanceVideoTask>("KEY_TASK")
        )
        if (!task.isResultVideoDownloaded) {
            // The download runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch {
                viewModel.downloadResultVideo(this@VideoEnhancerActivity, task)
            }
        }

        viewModel.setTask(task)
        // The picked video's first frame shows over the result until it plays.
        lifecycleScope.launch(block = PlaceholderLoader(task, this))

        val quality = task.quality
        // Only "FHD" and "2K" change the label and icon; any other quality keeps the layout's
        // defaults.
        if (quality == "FHD") {
            binding.qualityText.text = getString(R.string.common_fhd_quality)
            binding.editorBottomMenu.setQualityIcon(R.drawable.ic_hd_black_24dp)
        } else if (quality == "2K") {
            binding.qualityText.text = getString(R.string.common_2k_quality)
            binding.editorBottomMenu.setQualityIcon(R.drawable.ic_enhance_video_2k_black_24dp)
        }

        binding.editorBottomMenu.setOnOptionChangeListener(TemplateSelectionLambda(this, 13))

        //Start upload, unless a restored upload dialog is already running it
        if (supportFragmentManager.fragments.none { it is VideoEnhancerUploadDialogFragment }) {
            startUploadFlow()
        } else {
            supportFragmentManager.setFragmentResultListener("VideoEnhancerUploadDialogFragment", this, EnhanceResultListener(this, 1))
        }

        val bundle = Bundle()
        FirebaseAnalyticsHolder.analytics.logEvent("VIDEO_ENHANCER_RESULT_LAUNCH", bundle)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.streamView.releasePlayers()
    }

    override fun onPause() {
        super.onPause()
        binding.streamView.pausePlayers()
    }

    override fun onBackPressed() {
        // The event is still logged after super, even if super has already finished the activity.
        super.onBackPressed()

        val bundle = Bundle()
        FirebaseAnalyticsHolder.analytics.logEvent("VIDEO_ENHANCER_RESULT_CLICK_BACK", bundle)
    }

    override fun handleCloseError(errorState: ErrorState) {
        // These four error types are treated as retryable: closing them restarts the whole upload
        // flow, so the network and completion checks run again. Any other error is left to the
        // base handling.
        when (errorState) {
            is NoConnectionErrorContent,
            is UnknownErrorContent,
            is UploadFailedError,
            is EnhanceFailedError -> startUploadFlow() // Retry upload flow

            else -> super.handleCloseError(errorState)
        }
    }

    override fun onErrorHandled(errorState: ErrorState) {
        // Once an error has been handled the screen closes instead of staying on a failed result.
        finish()
    }
}
