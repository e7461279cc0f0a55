/*
 * Shows the frame ratios of ProfilePhotoConfig.DEFAULT as tappable text rows. A tap sets
 * selectedItem, whose observer requests a rebuild, and buildModels then marks the matching ratio
 * as selected. The selection is held only in selectedItem.
 */
package ixvelio.app.remove.screen.profilephoto

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.data.ProfilePhotoConfig
import kotlin.properties.Delegates

/** The profile photo screen's frame ratios ("3:4"), the tapped one selected. */
class ProfilePhotoRatioEpoxyController : EpoxyController() {

  /**
   * Every assignment requests a rebuild, including one that sets the same ratio again.
   */
  var selectedItem: ProfilePhotoConfig.ProfilePhotoRatio? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }

  init {
    // The ratios are fixed: built once the list shows.
    requestModelBuild()
  }

  override fun buildModels() {
    for (ratio in ProfilePhotoConfig.DEFAULT.ratios) {
      val model = RatioModel(ratio, ratio == selectedItem) { selectedItem = ratio }
      // Epoxy uses these ids, such as "3:4", to match rows across rebuilds.
      model.id("${ratio.width}:${ratio.height}")
      add(model)
    }
  }

  private class RatioModel(
    val ratio: ProfilePhotoConfig.ProfilePhotoRatio,
    val selected: Boolean,
    val onClick: () -> Unit,
  ) : EpoxyModel<TextView>() {
    /**
     * The layout is 0 because buildView creates the TextView in code.
     */
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): TextView = TextView(parent.context).apply { setPadding(24, 16, 24, 16) }

    override fun bind(view: TextView) {
      view.text = "${ratio.width}:${ratio.height}"
      view.setTextColor(if (selected) Color.rgb(0x5B, 0x3F, 0xD9) else Color.WHITE)
      // Setting isSelected lets state-dependent backgrounds follow the selection along with the
      // text colour.
      view.isSelected = selected
      view.setOnClickListener(View.OnClickListener { onClick() })
    }
  }
}
