package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.net.Uri
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.e1_2
import gallery.Album
import itemviews.CameraModel_
import itemviews.ImagePickerModel_
import itemviews.ImagePickerView
import ixvelio.app.remove.screen.aihair.CallbackDispatcher

/**
 * The insert-layer gallery page's grid: the device's albums (a row each, the shown one marked), the camera tile,
 * then the shown album's photos. Every click goes through GalleryClickHandler: kind 0 a photo, 1 an album,
 * 2 the camera tile, each handed to the [fragment].
 */
class GalleryImagePickerController(private val fragment: GalleryFragment) : EpoxyController() {

    var albums: List<Album> = emptyList()
        set(value) { field = value; requestModelBuild() }

    var selectedAlbum: Album? = null
        set(value) { field = value; requestModelBuild() }

    var photos: List<Uri> = emptyList()
        set(value) { field = value; requestModelBuild() }

    @Suppress("UNCHECKED_CAST")
    override fun buildModels() {
        albums.forEach { album ->
            val model = GalleryCategoryItemViewModel()
            model.id("album_" + album.id)
            model.title = album.name
            model.assignedAttributes.set(0)
            model.itemSelected = album == selectedAlbum
            model.clickListener = e1_2(GalleryClickHandler(this, 1))
            model.addTo(this)
        }
        CameraModel_().id("camera")
            .listener(GalleryClickHandler(this, 2) as OnModelClickListener<CameraModel_, ImagePickerView>)
            .addTo(this)
        photos.forEach { uri ->
            ImagePickerModel_().id("photo", uri.toString()).imageUri(uri)
                .clickListener(GalleryClickHandler(this, 0) as OnModelClickListener<ImagePickerModel_, ImagePickerView>)
                .spanSizeOverride(CallbackDispatcher(13))
                .addTo(this)
        }
    }

    companion object {
        /** A photo picked: it is the page's result. */
        @JvmStatic
        fun onImageClick(controller: GalleryImagePickerController, model: ImagePickerModel_, holder: ImagePickerView, view: View, position: Int) {
            controller.fragment.onImagePicked(model.imageUri(), false)
        }

        /** An album picked: its photos are shown. */
        @JvmStatic
        fun onCategoryClick(controller: GalleryImagePickerController, model: GalleryCategoryItemViewModel, holder: GalleryCategoryItemView, view: View, position: Int) {
            controller.albums.getOrNull(position)?.let(controller.fragment::selectAlbum)
        }

        /** The camera tile: a photo taken with the camera. */
        @JvmStatic
        fun onImagePickerClick(controller: GalleryImagePickerController, model: CameraModel_, holder: ImagePickerView, view: View, position: Int) {
            controller.fragment.takePhoto()
        }

        /** A photo takes one cell of the grid (CallbackDispatcher kind 13, the photos' span override). */
        @JvmStatic
        fun imageSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
    }
}
