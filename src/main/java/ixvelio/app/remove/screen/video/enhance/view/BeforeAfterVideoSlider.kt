/*
 * Shows two video players, an original and a result, stacked in a zoomable layout, and clips each
 * at a divider position driven by a seek bar so the viewer can compare them. The init block
 * inflates the layout, collects its children into a binding, configures the zoom engine, attaches
 * both ExoPlayers, wires the listeners and starts in compare mode. Each zoom change reaches
 * onUpdate, which moves the divider, shifts the frames when the content is narrower than the view,
 * resizes the seek bar and restarts a sync coroutine. Play, pause, seek and release go to both
 * players together, while the active player supplies duration and position. The companion
 * functions give callback objects access to private state, and coroutines run on Main under a
 * SupervisorJob whose children are cancelled on detach.
 */
package ixvelio.app.remove.screen.video.enhance.view

import app.helpers.AppHelpers
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.compose.ui.input.rotary.dUd.RJci
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import callbacks.ScrollRefreshRunnable

import com.facebook.internal.q0
import com.google.android.material.slider.Slider

import extensions.setDebouncedClickListener

import app.remove.support.EditorScreenBinding


import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import logging.ErrorLogger

import ixvelio.app.remove.R
import ixvelio.app.remove.customview.SnapZoomLayout
import ixvelio.app.remove.customview.UnSeekableSeekBar

import videocompare.AfterVideoLoadCoroutine
import videocompare.BeforeAfterListener
import app.video.slider.BeforeAfterSliderClickListener
import app.video.slider.ComparePlayers
import app.video.slider.DurationFormatter
import app.video.slider.SliderOption as PreviewMode
import app.video.slider.SeekBarChangeListener
import app.video.slider.SliderChangeListener
import videocompare.SliderProgressCoroutine
import videocompare.ZoomSyncCoroutine

import scopes.ViewScopes
import slider.SliderCallback

import zoom.ZoomEngine
import zoom.ZoomListener

class BeforeAfterVideoSlider(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs),
    ZoomListener, CoroutineScope {
    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Only the active player's volume changes: a selected view gives full volume 1f and an
         * unselected one gives silence.
         */
        @JvmStatic
        fun updateVolume(slider: BeforeAfterVideoSlider, view: View) {
            if (view.isSelected) {
                slider.currentPlayer.volume = 1f
            } else {
                slider.currentPlayer.volume = 0f
            }
        }

        /**
         * The remaining-time label is refreshed on every change, but only user changes seek. The
         * value becomes a fraction of valueTo and is scaled by the active player's duration, and
         * both players seek to that one position so they stay aligned. For example, valueTo 60,
         * value 15 and duration 60000 ms give a fraction of 0.25 and a seek to 15000 ms. Both
         * players are paused first, so dragging leaves them stopped on the chosen frame.
         */
        @JvmStatic
        fun onSliderValueChanged(view: BeforeAfterVideoSlider, slider: Slider, value: Float, fromUser: Boolean) {
            val player = view.currentPlayer
            view.binding.titleText.text = DurationFormatter.formatDuration(player.duration - player.currentPosition)
            if (fromUser) {
                view.pausePlayers()
                val fraction = value / slider.valueTo
                val playerManager = view.playerManager
                val position = (fraction * playerManager.getActivePlayer().duration).toLong()
                playerManager.originalPlayer.seekTo(position)
                playerManager.resultPlayer.seekTo(position)
            }
        }

        /**
         * While playback runs, a progress coroutine is launched in the view's scope and stored in
         * progressJob, and pausing cancels it.
         */
        @JvmStatic
        fun onPlayingChanged(slider: BeforeAfterVideoSlider, isPlaying: Boolean) {
            if (!isPlaying) {
                slider.progressJob?.cancel()
            } else {
                val player = slider.currentPlayer
                slider.progressJob = ViewScopes.scopeOf(slider).launch(block = SliderProgressCoroutine(player, slider, null))
            }
        }

        @JvmStatic
        fun horizontalScrollRange(slider: BeforeAfterVideoSlider): Int {
            return slider.computeHorizontalScrollRange()
        }

        @JvmStatic
        fun playerManagerOf(slider: BeforeAfterVideoSlider): ComparePlayers {
            return slider.playerManager
        }

        /**
         * The slider range is the active player's duration in seconds, so 90500 ms gives valueTo
         * 90.5. This hides the placeholder and reports true to the completion listener, which
         * pairs with the false sent by setVideoSources.
         */
        @JvmStatic
        fun onVideoLoaded(slider: BeforeAfterVideoSlider) {
            val binding = slider.binding
            binding.zoomSlider.value = 0f
            binding.zoomSlider.valueTo = slider.currentPlayer.duration / 1000f
            val player = slider.currentPlayer
            slider.binding.titleText.text = DurationFormatter.formatDuration(player.duration - player.currentPosition)
            binding.previewImage.visibility = View.GONE
            slider.loadVideoCompleteListener?.invoke(true)
        }

        /**
         * Both players are paused and rewound to 0 ms, and the time slider goes back to its start,
         * so the next play starts over with the players in step.
         */
        @JvmStatic
        fun onPlaybackEnded(slider: BeforeAfterVideoSlider) {
            val playerManager = slider.playerManager
            playerManager.originalPlayer.pause()
            playerManager.originalPlayer.seekTo(0L)
            playerManager.resultPlayer.pause()
            playerManager.resultPlayer.seekTo(0L)
            slider.binding.zoomSlider.value = 0f
        }

        @JvmStatic
        fun applyResult(slider: BeforeAfterVideoSlider, progress: Int) {
            slider.setResult(progress)
        }

        /**
         * Recomputes the result clip from the seek bar's current progress, with no new progress
         * value.
         */
        @JvmStatic
        fun refreshResult(slider: BeforeAfterVideoSlider) {
            slider.setResult((slider.binding.miniMap as SeekBar).progress)
        }
    }

    /**
     * Assigned once in init from the inflated children, and every other method reaches its views
     * through it.
     */
    val binding: EditorScreenBinding

    var listener: BeforeAfterListener?
        get() = null
        set(value) {}

    /**
     * Holds the latest zoom sync coroutine, and onUpdate cancels it before launching a new one, so
     * each burst of updates leaves only one running.
     */
    var overscrollJob: Job? = null
    var progressJob: Job? = null

    var loadVideoCompleteListener: ((Boolean) -> Unit)? = null

    /**
     * Created lazily the first time it is touched, which happens in init when the PlayerViews get
     * their players.
     */
    private val playerManager: ComparePlayers by lazy { ComparePlayers(context, SliderCallback(this, 0), SliderCallback(this, 0)) }

    var loaded: Boolean = false

    /**
     * Whichever player playerManager reports as active; the duration check, the time label and the
     * play or pause decision all follow this player.
     */
    private val currentPlayer: ExoPlayer
        get() = playerManager.getActivePlayer()

    /**
     * Measured width, so it reads 0 before the first layout pass.
     */
    private val mainViewMeasureWidth
        get() = binding.actionButton.measuredWidth

    init {
        // Bind view
        val view = LayoutInflater.from(context).inflate(R.layout.video_before_after_slider_layout, this, false)
        // The layout is inflated with attachToRoot false and then added here, so the inflated root
        // becomes this layout's only direct child.
        addView(view)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireView(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return q0.K(id, view) as T?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }

        val afterImage = requireView<PlayerView>(R.id.after_image_view_id)
        val previewImage = requireView<ImageView>(R.id.after_placeholder)
        val beforeImage = requireView<PlayerView>(R.id.before_image_view_id)
        val containerAfterImage = requireView<FrameLayout>(R.id.flAfter)
        val containerBeforeImage = requireView<FrameLayout>(R.id.flBefore)
        val mGroupSlider = requireView<Group>(R.id.groupSlider)
        val mPlayBtn = requireView<ImageView>(R.id.ic_play_pause)
        val mVolumeBtn = requireView<ImageView>(R.id.ic_volume)
        requireView<LinearLayout>(R.id.layout_player_controller)
        val mContainerImage = requireView<ConstraintLayout>(R.id.main_view_container)
        val slider = requireView<UnSeekableSeekBar>(R.id.seekbar)
        val seekbarDivider = requireView<View>(R.id.seekbarDivider)
        val mSlider = requireView<Slider>(R.id.slider)
        val mSliderThumbAnchor = requireView<View>(R.id.sliderTutorialAnchor)
        val titleText = requireView<TextView>(R.id.tv_time)
        val videoContainer = requireView<FrameLayout>(R.id.video_container)
        val viewThumb = requireView<ImageView>(R.id.viewThumb)
        val zoomLayout = requireView<SnapZoomLayout>(R.id.zoomLayout)

        binding = EditorScreenBinding(
            afterImage,
            previewImage,
            beforeImage,
            containerAfterImage,
            containerBeforeImage,
            mGroupSlider,
            mPlayBtn,
            mVolumeBtn,
            mContainerImage,
            slider,
            seekbarDivider,
            mSlider,
            mSliderThumbAnchor,
            titleText,
            videoContainer,
            viewThumb,
            zoomLayout
        )

        loaded = true
        // Engine config
        zoomLayout.setMinZoom(1f)
        zoomLayout.setMaxZoom(4f)
        zoomLayout.setOverScrollHorizontal(false)
        zoomLayout.setOverScrollVertical(true)
        zoomLayout.setOverPinchable(true)
        zoomLayout.setAllowFlingInOverscroll(false)
        zoomLayout.setOverPinchable(false)
        zoomLayout.setOneFingerScrollEnabled(true)
        // Registering this view as a listener makes the engine call onUpdate on every matrix
        // change.
        zoomLayout.engine.addListener(this)

        zoomLayout.engine.config.enabled = true
        // The original player plays in beforeImage and the result player in afterImage.
        beforeImage.player = playerManager.originalPlayer
        afterImage.player = playerManager.resultPlayer

        slider.setOnSeekBarChangeListener(SeekBarChangeListener(this, 0))
        mPlayBtn.setDebouncedClickListener(BeforeAfterSliderClickListener(this, 0))
        mSlider.addOnChangeListener(SliderChangeListener(this, 0))
        mVolumeBtn.setDebouncedClickListener(BeforeAfterSliderClickListener(this, 1))
        videoContainer.setDebouncedClickListener(BeforeAfterSliderClickListener(this, 2))
        // Runs last because it needs the players and the seek bar already bound, since it moves
        // player listeners and sets the seek bar's progress.
        setMode(PreviewMode.COMPARE)
    }

    override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
        // Updates are ignored until the active player reports a positive duration; ExoPlayer
        // reports an unknown duration as a negative constant.
        if (currentPlayer.duration > 0L) {
            val overflingScrollX = engine.computeScrollX()
            val imageWidth = engine.computeContentWidth()

            // This is the scrollX at which content of width imageWidth would sit centred in the
            // view, so a view of 1080 and content of 720 give -180.
            val targetHorizontalLeft = (mainViewMeasureWidth - imageWidth) * -1 / 2
            val binding = this.binding
            // The divider (the toolbar) starts each update from its slider's place.
            updateSliderPosition((binding.miniMap as SeekBar).progress)
            // The frames move only when the content fits the view width and is off centre. With a
            // target of -180 and a scroll of -100, the left branch shifts by -80. With a scroll of
            // -250, the right branch gets -70 and shifts by 70.
            if (targetHorizontalLeft != overflingScrollX && imageWidth <= mainViewMeasureWidth) {
                val message =
                    "overfling to the ${if (targetHorizontalLeft < overflingScrollX) "left" else "right"} $overflingScrollX $targetHorizontalLeft "
                ErrorLogger.settings(RJci.WxXa)
                ErrorLogger.log(message)
                if (targetHorizontalLeft < overflingScrollX) {
                    val translateLeftX = (targetHorizontalLeft - overflingScrollX).toFloat()
                    binding.undoButton.translationX = translateLeftX
                    binding.containerFrame.translationX = translateLeftX
                    // The toolbar adds to its slider's place, unlike the two frames, which are set
                    // outright.
                    binding.toolbar.translationX = binding.toolbar.translationX + translateLeftX
                } else {
                    val paddingLeft = overflingScrollX - targetHorizontalLeft
                    binding.undoButton.translationX = Math.abs(paddingLeft).toFloat()
                    binding.containerFrame.translationX = Math.abs(paddingLeft).toFloat()
                    binding.toolbar.translationX = binding.toolbar.translationX + Math.abs(paddingLeft)
                }
            } else {
                // Wide or centred content needs no shift, so both frames return to 0. The toolbar
                // keeps the place that updateSliderPosition just gave it.
                binding.undoButton.translationX = 0f
                binding.containerFrame.translationX = 0f
            }

            updateSeekBarWidth(engine)

            overscrollJob?.cancel()
            overscrollJob = launch(block = ZoomSyncCoroutine(this, null))
            syncOverlayTop(engine)
        }
    }

    override fun onIdle(engine: ZoomEngine) {
    }

    private val scopeJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scopeJob

    /**
     * cancelChildren leaves scopeJob itself active, so coroutines launched after the view is
     * attached again still run.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scopeJob.cancelChildren()
    }

    /**
     * Only the active player's state decides the branch, and both players are then started or
     * paused together.
     */
    fun togglePlayback() {
        if (currentPlayer.isPlaying) {
            pausePlayers()
        } else {
            val playerManager = playerManager
            playerManager.originalPlayer.play()
            playerManager.resultPlayer.play()
        }
    }

    /**
     * Places the divider and clips both frames at progress / max of their width. With a miniMap of
     * 1000 px, a view of 1080 px, progress 50 and max 100, the offset is 40 and the toolbar sits
     * at 540. Multiplying before dividing keeps integer results from truncating to 0, and a max of
     * 0 would throw ArithmeticException.
     */
    fun updateSliderPosition(progress: Int) {
        val mainViewMeasureWidth = mainViewMeasureWidth
        val binding = this.binding
        val offset = (mainViewMeasureWidth - binding.miniMap.measuredWidth) / 2
        binding.toolbar.translationX =
            (binding.miniMap.measuredWidth * progress / (binding.miniMap as SeekBar).max).toFloat() + offset
        binding.overlayView.translationX = binding.toolbar.translationX
        val rect = Rect()
        binding.containerFrame.getDrawingRect(rect)
        val afterClip = Rect(rect)
        // containerFrame keeps the part right of the divider.
        afterClip.left = rect.width() * progress / (binding.miniMap as SeekBar).max
        binding.containerFrame.clipBounds = afterClip
        val beforeRect = Rect()
        binding.undoButton.getDrawingRect(beforeRect)
        val beforeClip = Rect(beforeRect)
        // undoButton keeps the part left of the divider, measured with containerFrame's width
        // rather than its own.
        beforeClip.right = rect.width() * progress / (binding.miniMap as SeekBar).max
        binding.undoButton.clipBounds = beforeClip
    }

    fun pausePlayers() {
        val playerManager = playerManager
        playerManager.originalPlayer.pause()
        playerManager.resultPlayer.pause()
    }

    fun releasePlayers() {
        val playerManager = playerManager
        playerManager.originalPlayer.release()
        playerManager.resultPlayer.release()
    }

    /**
     * Both URIs are required, and if either is null nothing changes. The false sent to the
     * listener marks the start of loading. The original is set at once, while the result loads in
     * a coroutine that ends in onVideoLoaded.
     */
    fun setVideoSources(before: Uri?, after: Uri?) {
        if (before == null || after == null) return
        loaded = true
        loadVideoCompleteListener?.invoke(false)
        AppHelpers.setImageUri(playerManager.originalPlayer, before)
        setAfterImage(after)
    }

    /**
     * Pushes both frames down by however far the content's top edge sits below the view top. A
     * contentRect.top of 30 gives a top of -30 and an offset of 30, and content scrolled past the
     * top gives 0.
     */
    fun syncOverlayTop(engine: ZoomEngine) {
        val top = (-engine.state.contentRect.top).toInt()
        val offsetY = if (top > 0) 0 else Math.abs(top)
        val binding = this.binding
        val containerFrame = binding.containerFrame
        val translationY = offsetY.toFloat()
        containerFrame.translationY = translationY
        val undoButton = binding.undoButton
        undoButton.translationY = translationY
        val afterParams = containerFrame.layoutParams as ConstraintLayout.LayoutParams
        // A negative scrollX means the content is narrower than the view, so the frame takes the
        // content width; otherwise it fills its parent. The check for undoButton below gives the
        // same result for every scrollX.
        afterParams.width =
            if (engine.computeScrollX() >= 0) ViewGroup.LayoutParams.MATCH_PARENT else engine.computeContentWidth()
        containerFrame.layoutParams = afterParams
        val beforeParams = undoButton.layoutParams as ConstraintLayout.LayoutParams
        beforeParams.width =
            if (engine.computeScrollX() < 0) engine.computeContentWidth() else ViewGroup.LayoutParams.MATCH_PARENT
        undoButton.layoutParams = beforeParams
    }

    /**
     * The seek bar follows the same width rule as the frames, so its track spans only the visible
     * content. A ScrollRefreshRunnable is also posted to run 200 ms later.
     */
    fun updateSeekBarWidth(engine: ZoomEngine) {
        val seekBar = binding.miniMap
        val params = seekBar.layoutParams as ConstraintLayout.LayoutParams
        if (engine.computeScrollX() < 0) {
            params.width = engine.computeContentWidth()
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        postDelayed(ScrollRefreshRunnable(this, 20), 200L)
        seekBar.layoutParams = params
    }

    private fun setAfterImage(imageFile: Uri) {
        // The coroutine runs on Main in this view's scope, so detaching the view cancels an
        // unfinished load.
        launch(block = AfterVideoLoadCoroutine(this, imageFile, null))
    }

    // Clips the result player to the part of the zoomed content left of the divider
    private fun setResult(progress: Int) {
        val binding = this.binding
        // Progress, max and clipOffset are all in seek bar units until the final clip.
        val max = (binding.miniMap as SeekBar).max
        val zoomLayout = binding.editorView as SnapZoomLayout
        val scrollX = zoomLayout.engine.computeScrollX()
        // A content width of 0 or less leaves clipOffset at 0, so clip.left equals the full width
        // and nothing of rootLayout is drawn.
        val contentWidth = zoomLayout.engine.computeContentWidth().takeIf { it > 0 }
        var clipOffset = 0
        if (contentWidth != null) {
            val scrollRange = computeHorizontalScrollRange()
            val visibleWidth = contentWidth - (if (scrollX < 0) 0 else scrollX)
            // This is how much of the visible content overflows the scroll range, in seek bar
            // units. With max 100, contentWidth 2000, scrollX 500 and a range of 1080,
            // visibleWidth is 1500 and hiddenPart is 420 * 100 / 2000 = 21.
            val hiddenPart = (visibleWidth - scrollRange) * max / contentWidth
            if (hiddenPart > 0) {
                clipOffset = hiddenPart
            }
            // Continuing the example, progress 50 adds 0.5 * (1500 * 100 / 2000 - 21) = 27, so
            // clipOffset becomes 48.
            clipOffset += ((max - progress).toFloat() / max * (visibleWidth * max / contentWidth - clipOffset)).toInt()
        }
        val rect = Rect()
        binding.rootLayout.getDrawingRect(rect)
        val clip = Rect(rect)
        // The final clip divides by 10000 rather than by max, so an offset of 48 gives a left edge
        // of width * 9952 / 10000.
        clip.left = rect.width() * (10000 - clipOffset) / 10000
        binding.rootLayout.clipBounds = clip
    }

    fun setMode(option: PreviewMode) {
        val binding = this.binding
        // The redo button is shown only in compare mode.
        binding.redoButton.visibility = if (option == PreviewMode.COMPARE) View.VISIBLE else View.GONE
        val playerManager = playerManager
        // A selected bottomBar means muted, and that mute state carries over to the newly followed
        // player.
        val isMuted = binding.bottomBar.isSelected
        playerManager.selection = option
        // Only the player of the side being followed is heard
        when (option) {
            PreviewMode.ORIGIN -> {
                // The listener moves to the followed player, so only that player's events reach
                // playerManager's callbacks, and the other player is silenced.
                playerManager.resultPlayer.removeListener(playerManager.resultListener)
                playerManager.resultPlayer.volume = 0f
                playerManager.originalPlayer.addListener(playerManager.originalListener)
                playerManager.originalPlayer.volume = if (isMuted) 0f else 1f
            }
            PreviewMode.COMPARE, PreviewMode.RESULT -> {
                playerManager.originalPlayer.removeListener(playerManager.originalListener)
                playerManager.originalPlayer.volume = 0f
                playerManager.resultPlayer.addListener(playerManager.resultListener)
                playerManager.resultPlayer.volume = if (isMuted) 0f else 1f
            }
        }
        // Reset slider
        val seekBar = binding.miniMap as SeekBar
        when (option) {
            PreviewMode.ORIGIN -> seekBar.progress = seekBar.max
            PreviewMode.COMPARE -> seekBar.progress = seekBar.max / 2
            PreviewMode.RESULT -> seekBar.progress = 0
        }
    }

    fun setPlaceholder(bitmap: Bitmap) {
        // The bitmap stays visible until onVideoLoaded hides previewImage.
        binding.previewImage.setImageBitmap(bitmap)
    }
}
