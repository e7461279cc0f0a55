/*
 * Describes one ClothItemView in the list with three values: a cloth item, a selection flag and a
 * click listener. c adds the model to a controller, and h builds the view in code. e pushes all
 * three values into the view, while f compares against the previous model and pushes only what
 * changed. a then reads those values back from the view's getters and applies them to its binding,
 * so a setter pass must come first. That pass also starts an image load when an item is present,
 * and t clears the listener from the view.
 */
package app.models.items;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import a9.q_2;
import app.images.ImageLoaderProvider;
import app.lambdas.IndexedCallback;
import app.listeners.ClothClickListener;
import app.passport.PassportSelection;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.fasterxml.jackson.databind.VH.bwGcHgpgqricup;
import com.google.android.material.imageview.ShapeableImageView;

import ad.bridge.AutoAiToolBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.norvitra.data.ClothItem;

/**
 * EpoxyViewModel representation of {@link ClothItemView}.
 *
 */
public final class ClothItemModel extends f0_2 implements GeneratedModel {
  /**
   * Compared with equals in f, equals and hashCode, so a new but equal item counts as unchanged;
   * null is allowed, and a then starts no image load.
   */
  public ClothItem item;
  public boolean itemSelected;
  /**
   * Only whether it is null matters in f, equals and hashCode, so replacing one non-null listener
   * with another is neither pushed by f nor seen as a change.
   */
  public ClothClickListener clickListener;

  public ClothItemModel() {
  }

  @Override
  public final void c(EpoxyController controller) {
    controller.addInternal(this);
    // Runs after addInternal, so the controller already holds this model when d gets it.
    d(controller);
  }

  /**
   * Full bind with no previous model: sets listener, selection and item on the view in that order,
   * whatever their values.
   */
  @Override
  public final void e(View object) {
    ClothItemView view = (ClothItemView) object;
    view.setClickListener(clickListener);
    view.setItemSelected(itemSelected);
    view.setItem(item);
  }

  @Override
  public final void f(View object, f0_2 previousModel) {
    ClothItemView view = (ClothItemView) object;
    // A previous model of another type gives nothing to compare against, so this falls back to the
    // full bind in e.
    if (!(previousModel instanceof ClothItemModel)) {
      e(view);
      return;
    }

    ClothItemModel that = (ClothItemModel) previousModel;

    if ((clickListener == null) != (that.clickListener == null)) {
      view.setClickListener(clickListener);
    }
    if (itemSelected != that.itemSelected) {
      view.setItemSelected(itemSelected);
    }
    // Null-safe comparison: if item is null and that.item is not, setItem(null) is called; if both
    // are null, nothing is set.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      view.setItem(item);
    }
  }

  @Override
  public final View h(ViewGroup parent) {
    ClothItemView v = new ClothItemView(parent.getContext());
    // Wrap-content on both axes; MarginLayoutParams leaves room for margins to be set later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final f0_2 l(long id) {
    // Returns this so the id call can be chained with other setup calls.
    super.l(id);
    return this;
  }

  /**
   * Drops the listener reference from the view; the other fields stay on the view.
   */
  @Override
  public final void t(View object) {
    ((ClothItemView) object).setClickListener(null);
  }

  @Override
  public final int j(int spanCount) {
    return spanCount;
  }

  @Override
  public final int i() {
    // Always throws, since the view is built in code by h and never from a layout resource.
    throw new UnsupportedOperationException(bwGcHgpgqricup.cKZTjX);
  }

  /**
   * Takes its state from the view's getters, not from this model's fields, so it reflects whatever
   * e or f last set.
   */
  @Override
  public final void a(int position, Object object) {
    ClothItemView view = (ClothItemView) object;
    u(position, "The model was changed during the bind call.");
    // The same selection flag drives the container, image, selection border and icon visibility,
    // and the progress bar is shown on every bind.
    AutoAiToolBinding binding = view.binding;
    ((ConstraintLayout) binding.container).setSelected(view.getItemSelected());
    boolean selected = view.getItemSelected();
    ShapeableImageView image = (ShapeableImageView) binding.image;
    image.setSelected(selected);
    ((ImageView) binding.selectedIcon).setVisibility(view.getItemSelected() ? View.VISIBLE : View.GONE);
    ((View) binding.selectionBorder).setSelected(view.getItemSelected());
    ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
    ClothItem clothItem = view.getItem();
    // With no item, no request is made and the image keeps its current content; an item with a
    // null URL still enqueues a request, but with null data.
    if (clothItem != null) {
      String imageUrl;
      Uri uri;
      if (clothItem != null && (imageUrl = clothItem.getImageUrl()) != null) {
        uri = Uri.parse(imageUrl);
      } else {
        uri = null;
      }
      q_2 loader = ImageLoaderProvider.get(image.getContext());
      PassportSelection request = new PassportSelection(image.getContext());
      request.data = uri;
      request.target(image);
      // The placeholder drawable is set on the request before it is built.
      request.placeholder(R.drawable.ic_silverai_place_holder);
      request.listener = new IndexedCallback(view, 21);
      loader.enqueue(request.build());
    }
    ((ConstraintLayout) binding.container).setOnClickListener(view.getClickListener());
  }

  @Override
  public final void b(int position, Object object) {
    // Called with a message that names adding and binding, as against the message a passes to the
    // same method.
    u(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final int k() {
    return 0;
  }

  /**
   * Keeps the same rules as f: super.equals must hold, items must be equal or both null, flags
   * must match, and listeners need only match in being null or not.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ClothItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ClothItemModel that = (ClothItemModel) o;
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (itemSelected != that.itemSelected) {
      return false;
    }
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public final String toString() {
    return "ClothItemViewModel_{"
        + "item_ClothItem=" + item
        + ", itemSelected_Boolean=" + itemSelected
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public final int hashCode() {
    // Consistent with equals, since the listener adds only 1 or 0; for example, item null,
    // selected true and a listener set give ((s*28629151)*31+1)*31+1, where s is super.hashCode(),
    // wrapping on int overflow.
    int result = super.hashCode() * 28629151;
    result = result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (itemSelected ? 1 : 0);
    return 31 * result + (clickListener != null ? 1 : 0);
  }
}
