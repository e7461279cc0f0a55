package ixvelio.app.remove.screen.video.picker

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.firebase.analytics.FirebaseAnalyticsHolder
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import gallery.Album
import gallery.PickerItem
import itemviews.LoadingEpoxyModel_
import ixvelio.app.remove.R
import pickeritems.PickerBannerHolder
import pickeritems.PickerBannerModel
import pickeritems.PickerHeaderHolder
import pickeritems.PickerHeaderModel
import pickeritems.VideoPickerHolder
import pickeritems.VideoPickerModel
import android.view.View

/**
 * Epoxy paging controller of the video picker's grid: the album header (name and count), then the album's
 * videos; a tap hands the video to [onVideoPicked]. Written from its callers (AlbumUpdateCoroutine's
 * setAlbum); rows are the video picker's models (pickeritems.*), their taps routed by VideoPickerClickListener:
 * kind 0 a video, 2 the album header ([onHeaderClicked], the activity's album list). The limited-access banner
 * (kind 1, [onBannerClicked]) is the activity's own bar here, so no banner row is added.
 */
class VideoPickerController(
    private val context: Context,
    private val onVideoPicked: (Uri) -> Unit,
) : PagingDataEpoxyController<PickerItem>() {
    var album: Album? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /** A tap on the album header. */
    var onHeaderClicked: (() -> Unit)? = null

    /** A tap on the limited-access banner. */
    var onBannerClicked: (() -> Unit)? = null

    override fun addModels(models: List<EpoxyModel<*>>) {
        val rows = ArrayList<EpoxyModel<*>>()
        val name = album?.name ?: context.getString(R.string.video_picker_section_all_videos)
        rows.add(
            PickerHeaderModel()
                .id("SELECTED_ALBUM_VIDEO_ID")
                .title(album?.imageCount?.let { "$name ($it)" } ?: name)
                .clickListener(VideoPickerClickListener(this, 2))
                .spanSizeOverride(ixvelio.app.remove.screen.aihair.CallbackDispatcher(7))
        )
        rows.addAll(models)
        super.addModels(rows)
    }

    /** A null item is a page not loaded yet, shown as a loading cell. */
    override fun buildItemModel(currentPosition: Int, item: PickerItem?): EpoxyModel<*> =
        if (item != null) {
            VideoPickerModel()
                .videoUri(item.uri)
                .id(item.id)
                .clickListener(VideoPickerClickListener(this, 0))
        } else {
            LoadingEpoxyModel_().id("LoadingEpoxyModel")
        }

    companion object {
        /** The grid's three columns, so the header fills a row. */
        private const val FULL_ROW_SPAN_COUNT = 3

        /** The section header fills a row (CallbackDispatcher kind 7). */
        @JvmStatic
        fun headerSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

        /** A video takes one cell (CallbackDispatcher kind 8). */
        @JvmStatic
        fun videoSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1

        /** The footer (loading) fills a row (CallbackDispatcher kind 9). */
        @JvmStatic
        fun footerSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

        /** A video tapped: it goes to the picker's [onVideoPicked]. */
        @JvmStatic
        fun onVideoClick(controller: VideoPickerController, model: VideoPickerModel, holder: VideoPickerHolder, view: View, position: Int) {
            controller.onVideoPicked(model.videoUri())
            FirebaseAnalyticsHolder.analytics.logEvent("VIDEO_PICKER_GALLERY", Bundle())
        }

        /** A video tapped, bound at [position] (app.media.internal.StateCallback's default kind): as [onVideoClick]. */
        @JvmStatic
        fun onVideoItemClick(controller: VideoPickerController, position: Int, model: VideoPickerModel, holder: VideoPickerHolder, view: View, index: Int) =
            onVideoClick(controller, model, holder, view, index)

        @JvmStatic
        fun onBannerClick(controller: VideoPickerController, model: PickerBannerModel, holder: PickerBannerHolder, view: View, position: Int) {
            controller.onBannerClicked?.invoke()
        }

        @JvmStatic
        fun onHeaderClick(controller: VideoPickerController, model: PickerHeaderModel, holder: PickerHeaderHolder, view: View, position: Int) {
            controller.onHeaderClicked?.invoke()
        }
    }
}
