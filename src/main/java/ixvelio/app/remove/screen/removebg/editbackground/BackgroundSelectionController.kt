/*
 * Fills a horizontal background picker for the background editor: a Color type yields a
 * color-picker entry followed by one swatch per color, and a Photo type yields an optional picker
 * entry followed by one thumbnail per photo. Each swatch and thumbnail is preceded by a space
 * model. Item clicks go through `callbacks`, cast to PickerCallbacks, to the hosting fragment's
 * view model and to Firebase Analytics. The host sets `callbacks`, `backgroundType` and
 * `selectedItemId`. `buildModels` reads the current values of those properties when it runs.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import colorpicker.ColorPickerDialog
import com.airbnb.epoxy.EpoxyController
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import ixvelio.app.remove.data.PhotoBackground

@Suppress("UNCHECKED_CAST") class BackgroundSelectionController : EpoxyController() {

  var callbacks: Callbacks? by PassportSelection(this, 2)

  var selectedItemId: String? by PassportSelection(this, 1)
  var backgroundType: BackgroundType? by PassportSelection(this, 0)

  override fun buildModels() {
    // With no type set, no models are added and the list stays empty.
    when (val type = backgroundType) {
      is BackgroundType.Color -> buildColorModels(type)
      is BackgroundType.Photo -> buildPhotoModels(type)
      null -> Unit
    }
  }

  private fun buildPhotoModels(photo: BackgroundType.Photo) {
    // With pickers hidden, only the photos are listed. With no photos, the large picker is the
    // only entry. Otherwise the small picker comes first.
    if (photo.showPickers) {
      if (photo.photos.isEmpty()) {
        PhotoPickerItemLargeBindingModel_().id("photo_picker_item_large")
            .onClick(this::onLargePhotoPickerClick)
            .addTo(this)
      } else {
        PickerItemBindingModel_().id("photo_picker_item").onClick(this::onPhotoPickerClick).addTo(this)
      }
    }

    // Each photo's url serves as its model id, its selection key and the value passed to
    // `selectBackground`. A null url is shown as an empty photo url.
    photo.photos.forEach {
      SpaceBindingModel_().id("space_${it.url}").addTo(this)
      PhotoItemBindingModel_().id(it.url).isSelected(selectedItemId == it.url).photoUrl(it.url ?: "")
          .thumbnailId(it.thumbnailUrl ?: "").photoType(photo).onClick(this::onPhotoItemClick).addTo(this)
    }
  }

  private fun buildColorModels(colorType: BackgroundType.Color) {
    // An empty color list adds nothing at all, not even the color-picker entry.
    if (colorType.colors.isNotEmpty()) {
      ColorPickerItemBindingModel_().id("color_picker_item").onClick(this::onColorPickerClick).addTo(this)

      for (color in colorType.colors) {
        SpaceBindingModel_().id("space_$color").addTo(this)
        // The color string serves as the model id, the selection key and the value passed to
        // `selectBackground`.
        ColorItemBindingModel_().id(color).colorType(colorType).color(color).isSelected(color == selectedItemId)
            .onClick { model, _, _, _ ->
              callbacks?.let {
                (it as PickerCallbacks).fragment.viewModel.selectBackground(model.colorType(), color)
                val bundle = bundleOf("color_id" to color)
                Firebase.analytics.logEvent("REMOVEBG_EDITBG_COLOR_SELECT", bundle)
              }
            }
            .addTo(this)
      }
    }
  }

  private fun onLargePhotoPickerClick(view: View) {
    // `callbacks` must be a PickerCallbacks: this cast, and the same cast in every other click
    // handler, throws for any other Callbacks.
    callbacks?.let { (it as PickerCallbacks).launchImagePicker() }
  }

  private fun onColorPickerClick(view: View) {
    callbacks?.let {
      val f = (it as PickerCallbacks).fragment
      val fragmentManager = f.childFragmentManager
      // The listener is registered on the child fragment manager under "color_picker" before the
      // dialog is shown, and it is bound to the view lifecycle. A result that is not a PickedColor
      // is ignored. A picked color is selected as a one-color Color type.
      fragmentManager.setFragmentResultListener("color_picker", f.viewLifecycleOwner) { _, result ->
        (result.getSerializable(OpenColorPickerDialogUseCase.PICKED_COLOR) as? PickedColor)?.let { pickedColor ->
          f.viewModel.selectBackground(BackgroundType.Color(listOf(pickedColor.color)), pickedColor.color)
        }
      }
      val colorPickerDialog = ColorPickerDialog()
      colorPickerDialog.show(fragmentManager, null)
      val bundle = Bundle()
      Firebase.analytics.logEvent("REMOVEBG_EDITBG_COLOR_PICKER_LAUNCH", bundle)
    }
  }

  private fun onPhotoPickerClick(view: View) {
    callbacks?.let { (it as PickerCallbacks).launchImagePicker() }
  }

  private fun onPhotoItemClick(
    model: PhotoItemBindingModel_,
    holder: PhotoItemBindingItemBindingModel_.Holder,
    view: View,
    position: Int,
  ) {
    callbacks?.let {
      (it as PickerCallbacks).fragment.viewModel.selectBackground(model.photoType(), model.photoUrl())
      val bundle = bundleOf("image_link" to model.photoUrl())
      Firebase.analytics.logEvent("REMOVEBG_EDITBG_IMAGE_CLICK_IMAGE", bundle)
    }
  }

  // Adapter position of the selected item: the list starts with a picker item and every item follows a space model.
  private fun getSelectedPosition(type: BackgroundType, selectedItemId: String?): Int? {
    val index = when (type) {
      is BackgroundType.Color -> type.colors.indexOf(selectedItemId)
      is BackgroundType.Photo -> type.photos.indexOfFirst { background: PhotoBackground -> background.url == selectedItemId }
    }
    return index.takeIf { it != -1 }?.let { (it + 1) * 2 }
  }

  interface Callbacks

  companion object {
    /** A photo background tapped (ClickDispatcher kind 7): as its own row's click. */
    @JvmStatic fun onBackgroundClick(c: BackgroundSelectionController, m: PhotoItemBindingModel_, h: PhotoItemBindingItemBindingModel_.Holder, v: View, p: Int) = c.onPhotoItemClick(m, h, v, p)
  }
}
