/*
 * Describes one template card in an Epoxy list and copies its template, grid column count,
 * optional ratio string and optional click listener onto a TemplateItemView built in code. The
 * bind overloads only assign these four values to the view. The sizing, image loading and title
 * work happen in a, which reads the values back from the view, so they must already be assigned
 * when it runs. Equality, hashing and the diffing bind look at the click listener only to see
 * whether it is null.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.res.Resources
import android.support.v4.media.session.c_2
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import coil.Coil
import coil.request.ImageRequest

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel

import java.util.BitSet

import kotlin.jvm.internal.m_2

import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template

class HomeTemplateWhiteItemViewModel : EpoxyModel<TemplateItemView>(), GeneratedModel<TemplateItemView> {
  @JvmField
  var clickListener_OnClickListener: View.OnClickListener? = null

  @JvmField
  var maxDimension_String: String? = null

  @JvmField
  var gridCol_String: String? = null

  @JvmField
  var item_Template: Template? = null

  /**
   * Bit 0 marks the item as set and bit 1 the grid column, going by the messages in addTo; the
   * other two bits are not read here.
   */
  @JvmField
  val requiredSetters = BitSet(4)

  override fun addTo(modelCollector: EpoxyController) {
    super.addTo(modelCollector)
    addWithDebugValidation(modelCollector)
    // The checks run after the model has been handed to the controller. The grid column is checked
    // first, so when both bits are clear the message names setGridCol.
    if (!requiredSetters.get(1)) {
      throw IllegalStateException("A value is required for setGridCol")
    }
    if (!requiredSetters.get(0)) {
      throw IllegalStateException("A value is required for setItem")
    }
  }

  override fun bind(view: TemplateItemView) {
    view.clickListener = clickListener_OnClickListener
    view.maxDimension = maxDimension_String
    view.gridCol = gridCol_String
    view.item = item_Template
  }

  override fun buildView(parent: ViewGroup): View {
    val context = parent.context
    val wrapper_view: View = TemplateItemView(context, null)
    // Width fills the parent and height wraps content; later in a, the width is replaced only when
    // an item size is found.
    wrapper_view.layoutParams = ViewGroup.MarginLayoutParams(
        ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
    return wrapper_view
  }

  override fun a(position: Int, view: TemplateItemView) {
    u(position, "The model was changed during the bind call.")
    val binding = view.binding

    // Aspect ratio of the preview frame and of the card
    val previewFrame: View = binding.b as FrameLayout
    previewFrame.updateLayoutParams<ConstraintLayout.LayoutParams> {
      dimensionRatio = c_2.B(view.item)
    }
    val card: View = binding.a as ConstraintLayout
    card.updateLayoutParams<ConstraintLayout.LayoutParams> {
      // The card uses maxDimension when it is non-null, otherwise the same ratio as the preview
      // frame.
      dimensionRatio = view.maxDimension ?: c_2.B(view.item)
    }

    val itemSize = TemplateItemHelper.itemSize(view.gridCol, c_2.A(view.item))
    // When no size is returned, the view keeps its current width, which is MATCH_PARENT from
    // buildView unless it was changed earlier.
    if (itemSize != null) {
      view.updateLayoutParams {
        width = itemSize.first
      }
    }

    // A null or non-numeric gridCol falls back to two columns; for example, on a 1080-pixel-wide
    // display with gridCol "3", previewWidth is 1080 / 3.0 = 360.0 and loadPreview receives 360.
    val columns = view.gridCol?.toFloatOrNull() ?: 2.0f
    val previewWidth = Resources.getSystem().displayMetrics.widthPixels / columns
    val thumbnailUrl = view.item.optimizeThumbnailUrl
    val imageView = binding.d as ImageView
    // A null, empty or whitespace-only URL takes the else branch.
    if (thumbnailUrl != null && !thumbnailUrl.isBlank()) {
      val imageLoader = Coil.imageLoader(imageView.context)
      val request = ImageRequest.Builder(imageView.context)
          .data(thumbnailUrl)
          .target(imageView)
          .placeholder(R.drawable.ic_image_place_holder)
          .build()
      imageLoader.enqueue(request)
      // With a remote thumbnail, the image view is fixed to the view's thumbnailSize in both
      // directions instead of filling the frame.
      imageView.updateLayoutParams {
        width = view.thumbnailSize
        height = view.thumbnailSize
      }
    } else {
      // No thumbnail: fill the frame and render the preview from the template
      imageView.updateLayoutParams {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
      }
      // The callback looks the image view up again through view.binding instead of reusing
      // imageView.
      TemplateItemHelper.loadPreview(view, view.item, previewWidth.toInt()) { bitmap ->
        (view.binding.d as ImageView).setImageBitmap(bitmap)
      }
    }

    val context = view.context
    // The title is the first non-null of the m_2.C result for titleIdName, the template's title
    // and an empty string; a blank result hides the TextView with GONE so it takes no space.
    val title = m_2.C(context, view.item.titleIdName) ?: view.item.title ?: ""
    val titleView = binding.c as TextView
    titleView.visibility = if (!title.isBlank()) View.VISIBLE else View.GONE
    titleView.text = title
    // The listener is read from the view, so it is whatever a bind overload last assigned,
    // possibly null.
    view.setOnClickListener(view.clickListener)
  }

  override fun b(position: Int, view: TemplateItemView) {
    u(position, "The model was changed between being added to the controller and being bound.")
  }

  override fun bind(view: TemplateItemView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is HomeTemplateWhiteItemViewModel) {
      // Previous model of another type: apply every property
      view.clickListener = clickListener_OnClickListener
      view.maxDimension = maxDimension_String
      view.gridCol = gridCol_String
      view.item = item_Template
      return
    }
    val that = previouslyBoundModel as HomeTemplateWhiteItemViewModel
    // Only update the properties that differ from the previously bound model
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      view.clickListener = clickListener_OnClickListener
    }
    if (maxDimension_String != that.maxDimension_String) {
      view.maxDimension = maxDimension_String
    }
    if (gridCol_String != that.gridCol_String) {
      view.gridCol = gridCol_String
    }
    if (item_Template != that.item_Template) {
      view.item = item_Template
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is HomeTemplateWhiteItemViewModel) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (item_Template != other.item_Template) {
      return false
    }
    if (gridCol_String != other.gridCol_String) {
      return false
    }
    if (maxDimension_String != other.maxDimension_String) {
      return false
    }
    // As in the diffing bind, listeners match when both are null or both are non-null, so models
    // that differ only in listener instance compare equal.
    return (clickListener_OnClickListener == null) == (other.clickListener_OnClickListener == null)
  }

  override fun hashCode(): Int {
    // Each field's hash, or 0 for null, is added and the sum multiplied by 31; the listener adds
    // only 1 or 0, matching equals.
    var result = super.hashCode() * 28629151
    result = (result + (item_Template?.hashCode() ?: 0)) * 31
    result = (result + (gridCol_String?.hashCode() ?: 0)) * 31
    result = (result + (maxDimension_String?.hashCode() ?: 0)) * 31
    return result + (if (clickListener_OnClickListener != null) 1 else 0)
  }

  override fun unbind(view: TemplateItemView) {
    // The other three properties stay on the view until the next bind.
    view.clickListener = null
  }

  override fun getDefaultLayout(): Int {
    // Views come from buildView, so there is no layout resource to return.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun j(totalSpanCount: Int): Int {
    return totalSpanCount
  }

  override fun getViewType(): Int {
    return 0
  }

  override fun id(id: Long): EpoxyModel<TemplateItemView> {
    super.id(id)
    return this
  }

  override fun toString(): String {
    return "HomeTemplateWhiteItemViewModel_{" +
        "item_Template=" + item_Template +
        ", gridCol_String=" + gridCol_String +
        ", maxDimension_String=" + maxDimension_String +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString()
  }
}
