/*
 * Wraps an inflated cloth-item layout in a FrameLayout and builds a MergedViewBinding from four
 * child views plus the layout root, failing at construction if any of them is absent. The item,
 * itemSelected and clickListener fields are only stored here and are not read within this class.
 */
package app.models.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import binding.MergedViewBinding
import com.facebook.internal.q0
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.ClothItem

class ClothItemView(context: Context) : FrameLayout(context, null) {

  @JvmField val binding: MergedViewBinding

  var item: ClothItem? = null

  var itemSelected = false

  var clickListener: View.OnClickListener? = null

  init {
    // Inflating with attachToRoot false returns the layout's own root rather than this
    // FrameLayout, so the ConstraintLayout cast below applies to that root, and addView attaches
    // it explicitly.
    val view = LayoutInflater.from(context).inflate(R.layout.editor_cloth_item_view, this, false)
    addView(view)
    // Binds every child view; the first one that is missing is reported by its resource name.
    binding = run {
      // missingId is updated just before each lookup, so a null result reports that ID; e.g. if
      // icon is absent, missingId holds com.inmobi.ads.R.id.icon at the throw.
      var missingId = R.id.ic_check
      val icCheck = q0.K(R.id.ic_check, view) as ImageView?
      if (icCheck != null) {
        missingId = com.inmobi.ads.R.id.icon
        val icon = q0.K(com.inmobi.ads.R.id.icon, view) as ShapeableImageView?
        if (icon != null) {
          missingId = R.id.loading_progress
          val loadingProgress = q0.K(R.id.loading_progress, view) as ProgressBar?
          if (loadingProgress != null) {
            // A layout root of any other view type throws ClassCastException here, not the
            // NullPointerException below.
            val root = view as ConstraintLayout
            missingId = R.id.view_overlay
            val viewOverlay = q0.K(R.id.view_overlay, view) as View?
            if (viewOverlay != null) {
              return@run MergedViewBinding(icCheck, icon, loadingProgress, root, viewOverlay, 5)
            }
          }
        }
      }
      // getResourceName returns the package:type/entry form and throws Resources.NotFoundException
      // for an unknown ID.
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
  }
}
