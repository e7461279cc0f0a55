/*
 * Plays a video result with ExoPlayer. The PlayerView, thumbnail and thumbnail background are
 * bound from the layout inflated by the Fragment constructor. The player exists only between
 * onStart and onStop. onStop saves the position, window index and playWhenReady, and the next
 * onStart rebuilds the player at that point. onPause and onResume pause and resume the live
 * player. getBinding is valid only between onCreateView and onDestroyView.
 */
package app.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import viewbinding.RatioItemBinding
import ix.launchWithViewLifecycle
import app.viewmodel.ViewModelSupplier
import com.facebook.internal.q0
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockLambdaDispatcher

class AnimeVideoResultFragment : Fragment(R.layout.fragment_anime_video_result) {
    private var binding: RatioItemBinding? = null
    private var player: ExoPlayer? = null
    private var playbackPosition = 0L
    private var playbackWindowIndex = 0
    private var playWhenReady = true
    private var playOnResume = true
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        StockLambdaDispatcher(4, this, ViewModelSupplier(this, 29)).invoke() as RestorationViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the constructor's layout. With no view there is nothing to bind.
        val view = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        // Remembers which child is looked up, so a missing one can be reported
        var missingId = R.id.thumbnail
        val thumbnail = q0.K(R.id.thumbnail, view) as ImageView?
        if (thumbnail != null) {
            missingId = R.id.thumbnail_background
            val thumbnailBackground = q0.K(R.id.thumbnail_background, view)
            if (thumbnailBackground != null) {
                missingId = R.id.videoView
                val videoView = q0.K(R.id.videoView, view) as PlayerView?
                if (videoView != null) {
                    // The root must be a ConstraintLayout, otherwise this cast throws.
                    view as ConstraintLayout
                    binding = RatioItemBinding(thumbnail, thumbnailBackground, videoView, 23)
                    return view
                }
            }
        }
        // This is reached only when a lookup returned null. For example, if the thumbnail is found
        // but its background is not, missingId names thumbnail_background.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so getBinding throws once the view is gone.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        player?.let {
            // This is read before pause(), because pausing clears playWhenReady. onResume then
            // restarts only playback that was running.
            playOnResume = it.playWhenReady
            it.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (playOnResume) player?.play()
    }

    override fun onStart() {
        super.onStart()
        (getBinding().third as PlayerView).setControllerAutoShow(false)
        // A new player is built on each start because onStop releases the previous one.
        val player = ExoPlayer.Builder(requireContext()).build().also {
            (getBinding().third as PlayerView).setPlayer(it)
            it.playWhenReady = playWhenReady
            // On first start this seeks to window 0 at position 0 and autoplays.
            it.seekTo(playbackWindowIndex, playbackPosition)
            it.addListener(VideoPlayerListener(this))
        }
        this.player = player
    }

    override fun onStop() {
        super.onStop()
        player?.apply {
            // The state is captured before release so the next onStart can resume from it.
            playbackPosition = currentPosition
            playbackWindowIndex = currentWindowIndex
            this@AnimeVideoResultFragment.playWhenReady = playWhenReady
            release()
        }
        // Cleared so onPause and onResume skip the released player.
        player = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWithViewLifecycle {
            viewModel.uiState.collectLatest(AnimeVideoCollector(this@AnimeVideoResultFragment))
        }
        viewModel.load()
    }

    fun getBinding(): RatioItemBinding {
        // This throws IllegalArgumentException when called outside the view's lifetime.
        return binding ?: throw IllegalArgumentException("Required value was null.")
    }
}
