/*
 * Keeps the faces, the fallback image path and a selectable flag, and buildModels turns them into
 * one tappable image model per face. The setters only store values and do not start a rebuild, so
 * callers must request one after setting them. Only clear() empties the list and requests a build
 * itself.
 */
package app.enhance

import android.view.ViewGroup
import android.widget.ImageView
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.network.model.AdditionFaceResponse

/**
 * The enhance screen's face list (EnhanceImageActivity.faceController): one item per face the server found,
 * showing the face's first enhanced crop (or the placeholder image); a tap selects that face while selecting is on.
 */
class EnhanceFaceController(private val onFaceClick: (AdditionFaceResponse) -> Unit) : EpoxyController() {
    private var faces: List<AdditionFaceResponse> = emptyList()
    private var originalImage: String? = null
    private var selectable = true

    fun setAdditionalFaces(faces: List<AdditionFaceResponse>) {
        this.faces = faces
    }

    fun setOriginalImage(path: String) {
        originalImage = path
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    fun clear() {
        faces = emptyList()
        originalImage = null
        requestModelBuild()
    }

    override fun buildModels() {
        for (face in faces) {
            // A face with no crops shows originalImage. The id is "face" plus faceId as text.
            // selectable is read when the item is tapped, so setSelectable(false) stops taps on
            // items already built.
            add(FaceModel(face.faces?.firstOrNull() ?: originalImage) { if (selectable) onFaceClick(face) }.id("face", face.faceId.toString()))
        }
    }

    private class FaceModel(private val image: String?, private val onClick: () -> Unit) : EpoxyModel<ImageView>() {
        override fun getDefaultLayout(): Int = 0

        /**
         * The view is made in code at 64 by 64 pixels, not dp. Because buildView makes the view,
         * the 0 from getDefaultLayout names no layout.
         */
        override fun buildView(parent: ViewGroup): ImageView =
            ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(64, 64) }

        override fun bind(view: ImageView) {
            view.load(image)
            view.setOnClickListener { onClick() }
        }
    }
}
