package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import gallery.Album
import ix.getFileUri
import ixvelio.app.remove.screen.picker.ImagePickerUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.insertlayer.ReplaceBackgroundSheet
import app.insertlayer.StockViewModel
import billing.AssetRepository
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The insert-layer sheet's gallery page: the device's albums and the shown one's photos (the media store's, newest
 * first) in a grid (GalleryImagePickerController), and a camera tile; a photo picked is what the sheet hands back
 * ([onImagePicked]).
 */
class GalleryFragment : Fragment() {

    /** The sheet's state, shared through the activity. */
    val insertViewModel: StockViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[StockViewModel::class]
    }

    /** The page's albums and the shown one, and the camera's file. */
    val viewModel: GalleryPickerViewModel by viewModel()

    /** The view model's state (a raw flow in its Java class). */
    @Suppress("UNCHECKED_CAST")
    private val pickerState get() = viewModel.pickerState as MutableStateFlow<ImagePickerUiModel>

    val controller = GalleryImagePickerController(this)

    /** The load of the shown album's photos (GalleryLoadLambda keeps it), cancelled when another album is shown. */
    @JvmField
    var job: Job? = null

    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val file = viewModel.imageFile
        if (result.resultCode == Activity.RESULT_OK && file != null && file.length() > 0) onImagePicked(Uri.fromFile(file), true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.insert_layer_gallery_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<EpoxyRecyclerView>(R.id.rcv_photo)
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        list.setController(controller)
        viewLifecycleOwner.lifecycleScope.launch {
            if (pickerState.value.allAlbums.isEmpty()) {
                val albums = GlobalContext.get().get<AssetRepository>().fetchAlbums()
                pickerState.value = ImagePickerUiModel(albums, albums.firstOrNull())
            }
            pickerState.collect { state ->
                controller.albums = state.allAlbums
                if (controller.selectedAlbum != state.selectedAlbum) {
                    controller.selectedAlbum = state.selectedAlbum
                    val album = state.selectedAlbum ?: return@collect
                    job?.cancel()
                    @Suppress("UNCHECKED_CAST")
                    launch(block = GalleryLoadLambda(this@GalleryFragment, album, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }

    /** An album picked: its photos replace the shown ones. */
    fun selectAlbum(album: Album) {
        pickerState.update { it.copy(selectedAlbum = album) }
    }

    /** The camera tile: the camera writes a photo to a new file of the app's, which comes back as the pick. */
    fun takePhoto() {
        val file = runCatching { viewModel.bitmapHandler.createTempImageFile() }.getOrNull() ?: return
        viewModel.imageFile = file
        cameraLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, requireContext().getFileUri(file)))
    }

    /**
     * A photo picked (from the grid, or taken with the camera): the sheet's result. The image-layer sheet
     * (ReplaceBackgroundSheet, whose result the layer editor reads as a graphic) hands it on as a graphic of that
     * photo; the background sheet as the photo's Uri.
     */
    fun onImagePicked(uri: Uri, fromCamera: Boolean) {
        val forLayer = parentFragmentManager.fragments.any { it is ReplaceBackgroundSheet }
        insertViewModel.parcelableFlow.tryEmit(if (forLayer) ImageGraphicShape("gallery", uri.toString(), uri.lastPathSegment, uri.lastPathSegment) else uri)
    }
}
