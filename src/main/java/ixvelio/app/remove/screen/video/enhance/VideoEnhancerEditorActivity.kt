/*
 * Lets the user pick a video, trim it and send it on for enhancement. The longest allowed trim
 * comes from the video enhancer config and depends on whether the user is pro, and a video in the
 * intent's data is loaded on start. A tooltip about that limit is counted in int preferences so
 * free users see it only a set number of times. Trimming runs as a single tracked job in
 * lifecycleScope, and the trimmer's player is paused on pause and reset on destroy.
 */
package ixvelio.app.remove.screen.video.enhance

import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.z0_2
import androidx.lifecycle.lifecycleScope
import app.firebase.analytics.FirebaseAnalyticsHolder
import app.home.BaseActivity
import app.billing.CounterManager
import app.remove.support.VideoEnhancerEditorBinding
import extensions.setDebouncedClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.data.VideoEnhancerConfig
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView
import ui.ImageLoader
import ix.BottomInsetListener
import ix.getIntPref
import ix.isAlwaysEnabled
import ix.orFalse
import ix.putIntPref
import app.video.enhance.ActivityResultHandler
import app.video.enhance.ClearVideoScheduler
import app.video.enhance.EditorClickListener
import app.video.enhance.EditorLazyProvider
import app.video.enhance.loadVideo
import app.video.enhance.trimVideo
import java.util.concurrent.TimeUnit

class VideoEnhancerEditorActivity : BaseActivity() {
    var trimJob: Job? = null
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        VideoEnhancerEditorBinding.inflate(layoutInflater)
    }
    override val viewModel: ClearVideoScheduler by lazy(LazyThreadSafetyMode.NONE, EditorLazyProvider(this, 1))
    val injectedDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED, EditorLazyProvider<Any?>(this, 0))
    /**
     * Both launchers are registered during construction, as registration must happen before the
     * activity is STARTED.
     */
    val resultLauncher = registerForActivityResult(z0_2(2), ActivityResultHandler(this, 0))
    val pickVideoLauncher = registerForActivityResult(z0_2(2), ActivityResultHandler(this, 1))

    override fun onInitData() {
        applyDurationLimit()

        //Pick video
        binding.chooseNewVideo.setDebouncedClickListener(EditorClickListener(this, 0))

        //Enhancer
        binding.enhance.setDebouncedClickListener(EditorClickListener(this, 1))
    }

    fun applyDurationLimit() {
        // Pro users get the config's pro limit and free users its free limit. Either may be null,
        // and then the limit falls back to 15 seconds.
        val isPro = isAlwaysEnabled()
        val config: VideoEnhancerConfig = CounterManager.getVideoEnhancerConfig()
        val maxDuration = if (isPro) {
            config.proMaxDuration
        } else {
            config.freeMaxDuration
        }
        val maxDurationSeconds = maxDuration ?: 15
        val trimmerView: VideoTrimmerView = binding.trimmerView
        // Seconds become milliseconds, so 15 gives 15000, and the tooltip text below divides by
        // 1000 to show 15 again.
        trimmerView.maxTrimDuration = TimeUnit.MILLISECONDS.convert(maxDurationSeconds.toLong(), TimeUnit.SECONDS)
        val tooltipText = trimmerView.binding.tooltipText as TextView
        tooltipText.text = trimmerView.context.getString(
            R.string.tooltip_enhance_video_duaration_limited,
            trimmerView.maxTrimDuration / 1000
        )
        // The range is reset after the limit changes so any existing selection is fitted to the
        // new maximum.
        trimmerView.resetRange()
        binding.durationRestriction.setPro(isPro)
    }

    fun startProcessing() {
        // Do not start another job while one is still running
        if (trimJob?.isActive.orFalse()) return

        viewModel.updateState(false)
        // The job is kept so repeated taps are ignored while it runs, and lifecycleScope cancels
        // it when the activity is destroyed.
        trimJob = lifecycleScope.launch {
            viewModel.trimVideo(this@VideoEnhancerEditorActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val ins = IxveLioApplication.instance
        // Each launch of this screen writes 2 into the home instruction status preference.
        ins.putIntPref("VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS", 2)

        val avData = intent.data
        if (avData != null) {
            lifecycleScope.launch {
                viewModel.loadVideo(this@VideoEnhancerEditorActivity, avData)
            }
        }

        FirebaseAnalyticsHolder.analytics.logEvent("ENHANCE_VIDEO_LAUNCH", Bundle())

        // Show the duration tooltip a limited number of times for free users
        val shownTooltipCount = ins.getIntPref("KEY_VIDEO_ENHANCER_TOOLTIP")
        val timeShowTooltip = CounterManager.getVideoEnhancerConfig().timeShowTooltip
        // With no configured count the cap is 3: a stored count of 2 passes, gets bumped to 3, and
        // the next launch fails 3 < 3, so the tooltip stops.
        val shouldShowTooltip = shownTooltipCount < (timeShowTooltip ?: 3)
        if (!isAlwaysEnabled() && shouldShowTooltip) {
            binding.trimmerView.isPendingReset = true
            // The preference is read again here; it holds the same value as shownTooltipCount, so
            // the stored count grows by exactly one.
            val showTooltipCounter = (ins.getIntPref("KEY_VIDEO_ENHANCER_TOOLTIP") + 1)

            ins.putIntPref("KEY_VIDEO_ENHANCER_TOOLTIP", showTooltipCounter)
        }

        ImageLoader.prepareView(binding.closeInstructionButton)

        //Apply bottom inset if needed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.enhance, BottomInsetListener(16.0f))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.trimmerView.resetPlayer()
    }

    override fun onPause() {
        super.onPause()
        binding.trimmerView.pause()
    }
}
