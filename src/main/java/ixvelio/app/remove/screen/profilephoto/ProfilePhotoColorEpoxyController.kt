/*
 * Builds an Epoxy list of color swatches, one model per color string, with the color string as the
 * model id. Assigning any of the three properties, even to the same value, requests a rebuild. A
 * tap sets `selectedItem`, which redraws the highlight, and then calls `callbacks`.
 */
package ixvelio.app.remove.screen.profilephoto

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates
import views.ColorEpoxyModel

class ProfilePhotoColorEpoxyController : EpoxyController() {

  var selectedItem: String? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }

  var callbacks: ((String?) -> Unit)? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }

  var colors: List<String> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }

  override fun buildModels() {
    colorViews()
  }

  private fun colorViews() {
    // An empty color list adds no models.
    if (colors.isEmpty()) return
    for (s in colors) {
      val model = ColorEpoxyModel()
      model.id(s)
      // Only a swatch whose string equals `selectedItem` is highlighted.
      model.selected(s == selectedItem)
      model.color(s)
      model.size(40.0f)
      model.onClick { _, _, _, _ ->
        selectedItem = s
        callbacks?.invoke(s)
      }
      add(model)
    }
  }
}
