package ixvelio.app.remove.screen.picker

import com.airbnb.epoxy.EpoxyController
import gallery.Album
import items.AlbumItemModel_

class AlbumPickerController : EpoxyController() {

    /**
     * Assigning a new list here is how the album rows are refreshed. buildModels reads this list
     * and nothing else.
     */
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
