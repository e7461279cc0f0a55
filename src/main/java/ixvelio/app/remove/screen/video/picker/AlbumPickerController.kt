package ixvelio.app.remove.screen.video.picker

import com.airbnb.epoxy.EpoxyController
import gallery.Album
import items.AlbumItemModel_
import ixvelio.app.remove.screen.picker.AlbumSelectionListener
import ixvelio.app.remove.screen.picker.ModelRebuildObserver

/** The video picker's album list (AlbumUpdateCoroutine fills it): one row per album; a tap reports the album. */
class AlbumPickerController : EpoxyController() {

    var albums: List<Album> by ModelRebuildObserver(this)

    var listener: AlbumSelectionListener? = null

    override fun buildModels() {
        for (album in albums) {
            AlbumItemModel_()
                .id(album.name)
                .album(album)
                .clickListener { model, _, _, _ ->
                    listener?.onAlbumSelected(model.album())
                }
                .addTo(this)
        }
    }
}
