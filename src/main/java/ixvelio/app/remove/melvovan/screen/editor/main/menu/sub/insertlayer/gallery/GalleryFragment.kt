package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.insertlayer.ReplaceBackgroundSheet
import app.insertlayer.StockViewModel
import billing.AssetRepository
import coil.load
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The insert-layer sheet's gallery page: the device's photos (the media store's, newest first) in a grid; a photo
 * picked is what the sheet hands back ([onImagePicked]).
 */
class GalleryFragment : Fragment() {

    /** The sheet's state, shared through the activity. */
    val insertViewModel: StockViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[StockViewModel::class]
    }

    private val controller = GalleryPhotoController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.insert_layer_gallery_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<EpoxyRecyclerView>(R.id.rcv_photo)
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        list.setController(controller)
        controller.setCallback { onImagePicked(it, false) }
        viewLifecycleOwner.lifecycleScope.launch {
            val photos = GlobalContext.get().get<AssetRepository>().loadImages("", 0, PAGE_SIZE)
            controller.setItems(photos.map { it.uri })
        }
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

    private companion object {
        const val PAGE_SIZE = 300
    }
}

/** The gallery page's photos, one square cell each; a tap picks it. */
class GalleryPhotoController : BaseListEpoxyController<Uri>() {
    override fun buildModels() {
        items.forEach { uri -> add(GalleryPhotoModel(uri) { select(uri) }) }
    }
}

/** A photo cell of the gallery page: the photo, cropped square; a tap runs [onClick]. */
class GalleryPhotoModel(val uri: Uri, val onClick: () -> Unit) : EpoxyModel<ImageView>() {
    init {
        id(uri.toString())
    }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = ImageView(parent.context).apply {
        val size = parent.resources.displayMetrics.widthPixels / 3
        layoutParams = ViewGroup.LayoutParams(size, size)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun bind(view: ImageView) {
        view.load(uri)
        view.setOnClickListener { onClick() }
    }
}
