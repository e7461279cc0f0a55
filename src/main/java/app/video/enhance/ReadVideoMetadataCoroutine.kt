/*
 * Copies the picked video into a local file, reads its width and height, and, when remote config
 * limits resolution, sets the minimum quality and warns about oversized videos before loading the
 * copy into the trimmer.
 */
package app.video.enhance

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import android.view.View
import app.billing.RemoteConfig
import ix.orFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity

suspend fun readVideoMetadataCoroutine(activity: VideoEnhancerEditorActivity, uri: Uri) {
    val viewModel = activity.viewModel
    // A null copy returns early, so the trimmer is never given a video.
    val file = withContext(Dispatchers.IO) {
        viewModel.copyUriToFile(uri)
    } ?: return

    val metaDataRetriever = MediaMetadataRetriever()
    val videoHeight: Int
    val videoWidth: Int
    // Release runs in finally, so the retriever is freed even if setDataSource throws; missing or
    // non-numeric sizes become 0.
    try {
        metaDataRetriever.setDataSource(activity, uri)
        videoHeight = metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
        videoWidth = metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
    } finally {
        metaDataRetriever.release()
    }

    val videoResolution = Size(videoWidth, videoHeight)

    if (RemoteConfig.config.limitResolution.orFalse()) {
        activity.binding.qualityView.setMinQuality(videoResolution)
        // The test allows either orientation: 1920x1080 and 1080x1920 pass with no dialog, while
        // 2560x1440 hides the quality view and shows the dialog.
        if ((videoResolution.width > 1080 || videoResolution.height > 2048) &&
            (videoResolution.height > 1080 || videoResolution.width > 2048)
        ) {
            activity.binding.qualityView.setVisibility(View.GONE)
            activity.showDialog(
                activity.getString(R.string.high_video_quality),
                activity.getString(R.string.high_video_quality_message),
                noAction = EditorFinishAction(activity, 0),
                okAction = EditorFinishAction(activity, 1)
            )
        }
    }

    // The trimmer receives the local copy's file URI, and this runs even when the dialog was
    // shown.
    activity.binding.trimmerView.setVideoUri(Uri.fromFile(file))
}
