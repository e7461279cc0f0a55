package app.restore

import android.widget.ImageView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil.load

/**
 * The restoration video result's state collector (AnimeVideoResultFragment's collectLatest): the restored copy as the
 * thumbnail until the video plays, and the video (gallery copy, internal copy or the server's address, as
 * RestorationUiModel.resolveVideoPath picks) handed to the fragment's player once there is one.
 */
class AnimeVideoCollector(private val fragment: AnimeVideoResultFragment) : suspend (RestorationUiModel) -> Unit {
    private var playing: String? = null

    override suspend fun invoke(state: RestorationUiModel) {
        val binding = fragment.getBinding()
        val output = state.outputFilePath
        if (!output.isNullOrEmpty()) (binding.first as ImageView).load(java.io.File(output))
        val video = state.resolveVideoPath()
        val player = (binding.third as PlayerView).player as ExoPlayer? ?: return
        if (video.isEmpty() || video == playing) return
        playing = video
        player.setMediaItem(MediaItem.fromUri(video))
        player.prepare()
    }
}
