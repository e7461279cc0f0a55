/*
 * Builds one Epoxy row per album in albums, using the album name as the row id, and passes a
 * tapped row's album to listener. The albums property is delegated to ModelRebuildObserver with
 * this controller. While listener is null, taps do nothing.
 */
package ixvelio.app.remove.screen.picker

import com.airbnb.epoxy.EpoxyController
import gallery.Album
import items.AlbumItemModel_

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

    companion object {
        /** An album row tapped (ClickDispatcher kind 5 / 10): its album goes to the listener. */
        @JvmStatic
        fun onAlbumClick(controller: AlbumPickerController, model: AlbumItemModel_, item: android.widget.TextView, view: android.view.View, position: Int) {
            controller.listener?.onAlbumSelected(model.album())
        }
    }
}
