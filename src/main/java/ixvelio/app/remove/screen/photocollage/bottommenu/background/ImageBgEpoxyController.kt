/*
 * Builds one ImageBgItemViewModel per image and flags the one equal to selectedItem. Assigning
 * images, selectedItem or callbacks calls requestModelBuild through ModelBuildObservable. A click
 * casts callbacks to BackgroundImageCallbacks and the menu's callbacks to CollageCallbacksAdapter,
 * sets the editor background to that image, calls saveUndoState, and logs an analytics event.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu.background

import android.view.View
import androidx.core.os.bundleOf
import app.editor.collector.CollageCallbacksAdapter
import app.editor.collector.ImageBackground
import app.firebase.analytics.FirebaseAnalyticsHolder
import com.airbnb.epoxy.EpoxyController
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

class ImageBgEpoxyController : EpoxyController() {

    var images: List<ImageGraphicShape> by ModelBuildObservable(
        this,
        emptyList<ImageGraphicShape>()
    )

    var selectedItem: ImageGraphicShape? by ModelBuildObservable<ImageGraphicShape?>(this, null)

    var callbacks: Callbacks? by ModelBuildObservable<Callbacks?>(this, null)

    override fun buildModels() {
        images.forEach { image ->
            val model = ImageBgItemViewModel()
            // The image id is the model id, so ids must stay unique across the list.
            model.id(image.id)
            model.image(image)
            // Selection uses equals, so a different but equal instance still counts as selected.
            model.itemSelected(image == selectedItem)
            model.clickListener(View.OnClickListener {
                val currentCallbacks = callbacks
                if (currentCallbacks != null) {
                    // Any other Callbacks implementation makes this cast throw a
                    // ClassCastException. A null menu callbacks value skips the whole click.
                    val menuCallbacks = (currentCallbacks as BackgroundImageCallbacks).menuView.callbacks
                    if (menuCallbacks != null) {
                        val viewModel = (menuCallbacks as CollageCallbacksAdapter).owner.viewModel
                        // copy changes only the background field and keeps the rest of the editor
                        // state, before saveUndoState is called.
                        viewModel.editorState.update { it.copy(background = ImageBackground(image)) }
                        viewModel.saveUndoState()
                        // A null image name is logged as an empty item_name.
                        val bundle = bundleOf("item_name" to (image.name ?: ""))
                        FirebaseAnalyticsHolder.getInstance().logEvent("COLLAGE_BACKGROUND_CLICK_IMAGE", bundle)
                    }
                }
            })
            add(model)
        }
    }

    // Implemented by BackgroundImageCallbacks.
    interface Callbacks
}
