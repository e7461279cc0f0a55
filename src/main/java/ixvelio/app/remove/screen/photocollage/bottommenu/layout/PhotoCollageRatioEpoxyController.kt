/*
 * Builds one Epoxy ratio model per PhotoCollageRatioItem and marks the item that is identical to
 * selectedItem. Each property goes through RatioChangeObserver. A click writes the chosen ratio
 * into the screen view model's editorState, saves an undo state and then logs the item name.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu.layout

import android.view.View
import collage.PhotoCollageMenuCallbacks
import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.c_2

class PhotoCollageRatioEpoxyController : EpoxyController() {

  var items: List<PhotoCollageRatioItem> by RatioChangeObserver(this)

  var selectedItem: PhotoCollageRatioItem? by RatioChangeObserver(this, 1)

  var callback: Callback? by RatioChangeObserver(this, 2)

  override fun buildModels() {
    items.forEach { item ->
      val model = ImageCropRatioItemModel_()
      // Uses the item's name as the model id, which is unique because the items come from the
      // entries of PhotoCollageRatioItem.
      model.id(item.name)
      val assignedAttributes = model.assignedAttributes
      var selected = false
      assignedAttributes.set(0)
      model.onMutation()
      model.item = item
      // Identity comparison; it matches because every item is a single constant.
      if (selectedItem === item) {
        selected = true
      }
      model.onMutation()
      model.selected = selected
      val clickListener = View.OnClickListener {
        val currentCallback = callback
        if (currentCallback != null) {
          // The callback must be a RatioCallbackAdapter, and its menu view's callbacks a
          // PhotoCollageMenuCallbacks, or the cast throws.
          val adapter = currentCallback as RatioCallbackAdapter
          val menuCallbacks = adapter.menuView.callbacks
          if (menuCallbacks != null) {
            val viewModel = (menuCallbacks as PhotoCollageMenuCallbacks).screen.viewModel
            // Atomically replaces the ratio item in the UI state
            do {
              val state = viewModel.editorState
              val value = state.value
            } while (!state.compareAndSet(value, value.copy(ratio = item)))
            // The undo state is saved only after the new ratio is in place.
            viewModel.saveUndoState()
            c_2.e(*arrayOf("item_name" to item.name))
          }
        }
      }
      model.onMutation()
      model.clickListener = clickListener
      add(model)
    }
  }

  /** What a ratio's click reaches (RatioCallbackAdapter). */
  interface Callback
}
