/*
 * Describes one background-image thumbnail for an Epoxy list and pushes its image, selection flag
 * and click listener onto an ImageBgItemView. The chained setters record state on the model, addTo
 * checks that image(...) was called, and bind copies the fields onto the view. The diffing bind
 * pushes only fields that changed, and the view-side bind routine loads the thumbnail with Coil
 * and draws the selected or unselected border. equals and hashCode compare the listener only by
 * presence, so swapping in a new listener alone does not count as a model change.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu.background

import android.view.View
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.google.android.material.imageview.ShapeableImageView
import com.mbridge.msdk.playercommon.exoplayer2.upstream.crypto.he.aXEKb
import java.util.BitSet
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

class ImageBgItemViewModel : EpoxyModel<ImageBgItemView>(), GeneratedModel<ImageBgItemView> {

  var image: ImageGraphicShape? = null

  /**
   * Bit 0 is set only by image(...) and is checked in addTo; the other two bits are never set
   * here.
   */
  val assignedAttributes = BitSet(3)

  var itemSelected = false

  var clickListener: View.OnClickListener? = null

  /**
   * Binds from the view's own fields, not the model's, so it must run after bind has copied image,
   * itemSelected and clickListener onto the view.
   */
  override fun a(position: Int, view: ImageBgItemView) {
    u(position, "The model was changed during the bind call.")
    val binding = view.binding
    val imageView = binding.image as ShapeableImageView
    val thumbnailPath = view.image.thumbnailPath
    // Coil loads the thumbnail asynchronously into imageView; the request carries no placeholder,
    // so the previous bitmap may show until the load finishes.
    val imageLoader = Coil.imageLoader(imageView.context)
    val request = ImageRequest.Builder(imageView.context)
      .data(thumbnailPath)
      .target(imageView)
      .build()
    imageLoader.enqueue(request)
    val overlay = binding.overlay as View
    // Selected: overlay shown, image inset on all sides by selectedBorderWidth, and its own stroke
    // removed. Unselected: no inset and a stroke of borderWidth. Both branches reassign
    // layoutParams so the margin change triggers a relayout.
    if (view.itemSelected) {
      overlay.visibility = View.VISIBLE
      val params = imageView.layoutParams as ViewGroup.MarginLayoutParams
      val margin = view.selectedBorderWidth
      params.setMargins(margin, margin, margin, margin)
      imageView.layoutParams = params
      imageView.strokeWidth = 0f
    } else {
      overlay.visibility = View.GONE
      val params = imageView.layoutParams as ViewGroup.MarginLayoutParams
      params.setMargins(0, 0, 0, 0)
      imageView.layoutParams = params
      imageView.strokeWidth = view.borderWidth.toFloat()
    }
    view.setOnClickListener(view.clickListener)
  }

  override fun b(position: Int, view: ImageBgItemView) {
    u(position, "The model was changed between being added to the controller and being bound.")
  }

  override fun addTo(controller: EpoxyController) {
    controller.addInternal(this)
    d(controller)
    // The check runs after addInternal and only records that image(...) was called, so image(null)
    // passes here, while the !! in bind throws on that null.
    if (!assignedAttributes.get(0)) {
      throw IllegalStateException("A value is required for setImage")
    }
  }

  override fun bind(view: ImageBgItemView) {
    view.clickListener = clickListener
    view.itemSelected = itemSelected
    view.image = image!!
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is ImageBgItemViewModel) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (image != other.image) {
      return false
    }
    if (itemSelected != other.itemSelected) {
      return false
    }
    // Listeners count as equal whenever both are null or both are non-null, so a fresh lambda on
    // each build does not make the model look changed.
    return (clickListener == null) == (other.clickListener == null)
  }

  /**
   * Uses a full bind when the previous model is of another type; otherwise pushes only the fields
   * that differ, comparing the listener by identity and the image by equals.
   */
  override fun bind(view: ImageBgItemView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is ImageBgItemViewModel) {
      view.clickListener = clickListener
      view.itemSelected = itemSelected
      view.image = image!!
    } else {
      // Only push the attributes that differ from the previously bound model
      if (clickListener !== previouslyBoundModel.clickListener) {
        view.clickListener = clickListener
      }
      if (itemSelected != previouslyBoundModel.itemSelected) {
        view.itemSelected = itemSelected
      }
      if (image != previouslyBoundModel.image) {
        view.image = image!!
      }
    }
  }

  override fun buildView(parent: ViewGroup): ImageBgItemView {
    return ImageBgItemView(parent.context).apply {
      layoutParams = ViewGroup.MarginLayoutParams(
        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
        ViewGroup.MarginLayoutParams.WRAP_CONTENT
      )
    }
  }

  override fun hashCode(): Int {
    // Mirrors equals. For example, with a null image, itemSelected false and a listener set, the
    // result is ((super*28629151 + 0)*31 + 0)*31 + 1.
    val result = super.hashCode() * 28629151
    return ((result + (image?.hashCode() ?: 0)) * 31 + (if (itemSelected) 1 else 0)) * 31 +
      (if (clickListener != null) 1 else 0)
  }

  /**
   * Each setter calls onMutation before it writes, so the Epoxy base class can check the change
   * against its mutation rules before the field changes.
   */
  fun image(image: ImageGraphicShape?): ImageBgItemViewModel {
    assignedAttributes.set(0)
    onMutation()
    this.image = image
    return this
  }

  fun itemSelected(itemSelected: Boolean): ImageBgItemViewModel {
    onMutation()
    this.itemSelected = itemSelected
    return this
  }

  fun clickListener(clickListener: View.OnClickListener?): ImageBgItemViewModel {
    onMutation()
    this.clickListener = clickListener
    return this
  }

  /**
   * The view is always created in buildView, so there is no layout resource to return.
   */
  override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun j(value: Int): Int {
    return value
  }

  override fun k(): Int {
    return 0
  }

  override fun id(id: Long): EpoxyModel<ImageBgItemView> {
    super.id(id)
    return this
  }

  /**
   * Only the listener is cleared on unbind; the image and selection stay on the view until the
   * next bind.
   */
  override fun unbind(view: ImageBgItemView) {
    view.clickListener = null
  }

  override fun toString(): String {
    return "ImageBgItemViewModel_{image_ImageGraphicShape=" + image + ", itemSelected_Boolean=" + itemSelected +
      aXEKb.NFRuwCaQepIl + clickListener + "}" + super.toString()
  }
}
