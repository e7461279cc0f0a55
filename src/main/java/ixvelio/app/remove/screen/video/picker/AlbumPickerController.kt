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

    companion object {
        /** An album row tapped (ClickDispatcher kind 5 / 10): its album goes to the listener. */
        @JvmStatic
        fun onAlbumClick(controller: AlbumPickerController, model: AlbumItemModel_, item: android.widget.TextView, view: android.view.View, position: Int) {
            controller.listener?.onAlbumSelected(model.album())
        }
    }
}
