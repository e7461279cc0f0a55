package ixvelio.app.remove.screen.video.picker

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.firebase.analytics.FirebaseAnalyticsHolder
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import gallery.Album
import gallery.PickerItem
import itemviews.ImagePickerModel_
import itemviews.LoadingEpoxyModel_
import itemviews.SectionHeaderModel_
import ixvelio.app.remove.R

/**
 * Epoxy paging controller of the video picker's grid: the album header (name and count), then the album's
 * videos; a tap hands the video to [onVideoPicked]. Written from its callers (AlbumUpdateCoroutine's
 * setAlbum); the tree's generated video and banner models (pickeritems.*) are not written, so the rows use
 * the photo picker's models.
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

    override fun addModels(models: List<EpoxyModel<*>>) {
        val rows = ArrayList<EpoxyModel<*>>()
        rows.add(
            SectionHeaderModel_()
                .id("SELECTED_ALBUM_VIDEO_ID")
                .title(album?.name ?: context.getString(R.string.video_picker_section_all_videos))
                .iconRes(-1)
                .filterId(album?.imageCount?.toString() ?: "")
                .spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
        )
        rows.addAll(models)
        super.addModels(rows)
    }

    /** A null item is a page not loaded yet, shown as a loading cell. */
    override fun buildItemModel(currentPosition: Int, item: PickerItem?): EpoxyModel<*> =
        if (item != null) {
            ImagePickerModel_()
                .imageUri(item.uri)
                .id(item.id)
                .clickListener { model, _, _, _ ->
                    onVideoPicked(model.imageUri())
                    FirebaseAnalyticsHolder.analytics.logEvent("VIDEO_PICKER_GALLERY", Bundle())
                }
        } else {
            LoadingEpoxyModel_().id("LoadingEpoxyModel")
        }

    private companion object {
        /** The grid's three columns, so the header fills a row. */
        const val FULL_ROW_SPAN_COUNT = 3
    }
}
