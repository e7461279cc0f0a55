package billing

import android.content.Context
import android.provider.MediaStore
import ixvelio.app.remove.R

/**
 * The device's videos as the video picker shows them (app/di/KoinDefinition.kt id 17's first argument):
 * the photo picker's MediaStore queries over the video collection, "All videos" first.
 */
class VideoRepository(context: Context) :
    AssetRepository(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, R.string.video_picker_section_all_videos)
