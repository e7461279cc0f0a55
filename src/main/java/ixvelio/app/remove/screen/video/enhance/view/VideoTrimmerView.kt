/*
 * Lets the user play a video, pick a sub-range of it and get a trimmed file for that range. An
 * ExoPlayer plays the uri given to setVideoUri, and when it first reaches the ready state,
 * onPlayerReady installs the range listeners, sets the default range through resetRange and starts
 * the position poller. Dragging the range seek bar turns its fractions into millisecond bounds in
 * trimStart and trimEnd. togglePlayback, pauseAndSeekToStart and trimVideo then read those bounds,
 * and trimVideo hands them to PickTrimmerVideoExecutor unless the range spans the whole video.
 */
package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import editing.PickTrimmerVideoExecutor
import extensions.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.EnhancerViewTrimmerBinding
import app.video.slider.DurationFormatter
import app.video.slider.TrimmerPositionPoller
import app.video.slider.TrimmerClickListener
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.view.RoundedOutlineProvider
import ui.dpToPx

/**
 * The only constructor takes a non-null AttributeSet, so the view is meant to be inflated from
 * layout XML.
 */
class VideoTrimmerView(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs, 0) {
    // region Properties

    val binding: EnhancerViewTrimmerBinding

    /**
     * Source of the video; trimVideo reads its path as the input file, and returns it unchanged
     * when the range covers the whole video.
     */
    @JvmField var videoUri: Uri? = null
    /**
     * Range bounds in milliseconds of the video, written by the seek bar listener and by
     * resetRange.
     */
    private var trimStart: Long = 0
    internal var trimEnd: Long = 0 // Will be set based on video duration

    /**
     * Holds the position poller coroutine; onPlayerReady cancels the old one before starting a new
     * one, so only one runs.
     */
    var job: Job? = null

    // Player
    private val playerLazy = lazy { ExoPlayer.Builder(context).build() }
    /**
     * First read in init, so the player is built together with the view.
     */
    internal val player get() = playerLazy.value
    private val videoDuration: Long
        get() {
            // Media3 reports an unknown duration as a negative value (C.TIME_UNSET), so it is
            // clamped to 0 until the media is prepared.
            val duration = player.duration
            return if (duration >= 0) duration else 0
        }

    /**
     * When set before the player is ready and the video is longer than maxTrimDuration, the play
     * icon is shown once ready and the flag is cleared.
     */
    var isPendingReset = false
    /**
     * Starts true and is only ever cleared, so onPlayerReady runs on the first STATE_READY only.
     */
    private var isPreparing = true
    /**
     * Upper bound in milliseconds for the default range chosen by resetRange.
     */
    var maxTrimDuration = 15_000L

    // endregion

    init {
        // Inflated with attachToRoot false and added by hand, so the binding binds to the inflated
        // child's root.
        val childView = LayoutInflater.from(context).inflate(R.layout.enhancer_view_trimmer, this, false)
        addView(childView)

        binding = EnhancerViewTrimmerBinding.bind(childView)

        binding.videoLoader.player = player
        player.addListener(
            object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_READY && isPreparing) {
                        onPlayerReady()
                    }
                }
            },
        )
        setupListeners()
        val radius = dpToPx(8f)

        binding.videoLoader.apply {
            outlineProvider = RoundedOutlineProvider(radius)
            clipToOutline = true
        }
    }

    private fun onPlayerReady() {
        isPreparing = false
        if (isPendingReset && maxTrimDuration < player.duration) {
            binding.iconVideoPlay.visibility = VISIBLE
            isPendingReset = false
        }
        setupListeners()
        resetRange() // Initialize with default range

        binding.textTimeSelection.text = DurationFormatter.formatDuration(player.currentPosition)
        // The playhead follows playback and stops at the range's end (TrimmerPositionPoller; nothing started it).
        job?.cancel()
        // The poller starts only if the view already has a lifecycle owner, that is, it is
        // attached; otherwise job stays null.
        job = findViewTreeLifecycleOwner()?.lifecycleScope?.launch { TrimmerPositionPoller(this@VideoTrimmerView).run() }
    }

    private fun setupListeners() {
        binding.rangeSeekBar.listeners.add(
            object : RangeChangeListener {
                override fun onRangeChange(
                    startRangePercent: Float,
                    endRangePercent: Float,
                    lastTouch: RangeSeekBarView.Thumb?,
                ) {
                    // Fractions of the duration become milliseconds, e.g. 0.2 and 0.5 of 60_000
                    // give 12_000 and 30_000, while equal thumbs at 0.5 give 30_000 and 31_000.
                    trimStart = (startRangePercent * videoDuration).toLong()
                    trimEnd = (endRangePercent * videoDuration).toLong()
                    if (trimStart == trimEnd) trimEnd += 1_000 // 1s

                    // Dragging the start thumb moves playback to the new start, the end thumb
                    // pauses and returns to the start, and the middle thumb only moves the marker.
                    when (lastTouch) {
                        RangeSeekBarView.Thumb.MIN -> {
                            seekTo(trimStart)
                        }

                        RangeSeekBarView.Thumb.MAX -> {
                            pauseAndSeekToStart()
                        }

                        RangeSeekBarView.Thumb.MIDDLE -> {
                            // Recomputed here without the one-second minimum, and the middle
                            // marker is placed at trimStart without seeking the player.
                            trimStart = (startRangePercent * videoDuration).toLong()
                            trimEnd = (endRangePercent * videoDuration).toLong()
                            setSeekBarProgressFromDuration(trimStart)
                        }

                        else -> {}
                    }
                }
            },
        )

        // The clicks run through TrimmerClickListener's cases (0 and 1 playback, 2 volume, others the tooltip).
        binding.icVolume.setDebouncedClickListener(TrimmerClickListener(this, 2))

        binding.videoLoader.setDebouncedClickListener(TrimmerClickListener(this, 0))

        binding.iconVideoPlay.setDebouncedClickListener(TrimmerClickListener(this, 1))

        binding.icCloseTooltip.setDebouncedClickListener(TrimmerClickListener(this, 3))

        binding.layoutToolTip.setDebouncedClickListener(TrimmerClickListener(this, 3))
    }

    companion object {
        /** The volume icon's click: full volume while [view] is selected, muted otherwise. */
        @JvmStatic
        fun toggleVolume(trimmer: VideoTrimmerView, view: android.view.View) {
            if (view.isSelected) {
                trimmer.player.volume = 1f
            } else {
                trimmer.player.volume = 0f
            }
        }
    }

    internal fun pauseAndSeekToStart() {
        player.pause()
        seekTo(trimStart)
    }

    fun togglePlayback() {
        if (player.isPlaying) {
            player.pause()
        } else {
            // A playhead at or past the end, or before the start, restarts from trimStart; e.g.
            // with range 2_000 to 8_000 and position 8_000, playback seeks to 2_000 first.
            if (player.currentPosition >= trimEnd || player.currentPosition < trimStart) {
                seekTo(trimStart)
            }

            player.play()
        }
    }

    //region PlayerView
    fun pause() {
        player.pause()
    }

    fun resetPlayer() {
        player.stop()
        // After release this ExoPlayer cannot be used again, and the lazy value keeps returning
        // the same released instance.
        player.release()
    }

    internal fun setSeekBarProgressFromDuration(value: Long) {
        // E.g. 12_000 of 60_000 gives 0.2; the label below shows the player's position rather than
        // value.
        val progress = (value.toFloat() / videoDuration) // Calculate progress as a fraction (0.0 to 1.0)
        binding.rangeSeekBar.setMiddleThumbValue(progress) // Update the middle thumb position
        binding.textTimeSelection.text = DurationFormatter.formatDuration(player.currentPosition) // Update the time label
    }

    fun seekTo(position: Long) {
        player.seekTo(position)
        // Keeps the middle marker in step with the player's new position.
        setSeekBarProgressFromDuration(position)
    }

    //endregion

    suspend fun trimVideo(): Uri? {
        // A range covering the whole video returns videoUri without running the executor; e.g.
        // resetRange on a 10_000 ms video gives 0 to 10_000, whose length equals the duration.
        return if (trimEnd - trimStart == player.duration) {
            videoUri
        } else {
            // The bounds are copied into locals before the suspending call, so the executor
            // receives this call's range.
            val start = trimStart
            val end = trimEnd
            val inputPath = videoUri?.path ?: ""
            val outputPath = PickTrimmerVideoExecutor.getOutputFile(context).path
            val imageUri =
                withContext(Dispatchers.Main) {
                    PickTrimmerVideoExecutor.executeAsync(
                        trimStart = start,
                        trimEnd = end,
                        inputPath = inputPath,
                        outputPath = outputPath,
                    )
                }
            imageUri
        }
    }

    fun resetRange() {
        // Calculate initial range based on video duration and maxTrimDuration
        val newTrimStart = 0L
        // E.g. a 40_000 ms video with the default cap gives 0 to 15_000, fractions 0 and 0.375,
        // and a 10_000 ms video gives the whole range, 0 to 1.0.
        val newTrimEnd = minOf(videoDuration, maxTrimDuration)

        // Update Global time selection
        trimStart = newTrimStart
        trimEnd = newTrimEnd

        // Update local range values
        val startFraction = trimStart.toFloat() / videoDuration
        val endFraction = trimEnd.toFloat() / videoDuration

        // Initialize range seekbar with default positions and gap
        with(binding.rangeSeekBar) {
            startSlider.setFraction(startFraction)
            endSlider.setFraction(endFraction)
            gap = endSlider.position - startSlider.position

            // Force immediate redraw
            invalidate()
        }

        invalidate()
    }

    fun setVideoUri(uri: Uri) {
        videoUri = uri
        val item = MediaItem.fromUri(uri)
        player.setMediaItem(item)

        // Reaching STATE_READY after this prepare is what triggers onPlayerReady the first time.
        player.prepare() // Prepare the player, playback starts only when play() is called
        binding.timeLineView.setVideo(uri)
    }
}
