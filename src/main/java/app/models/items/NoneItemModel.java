/*
 * Describes the "none" entry of the cloth list, a NoneClothItemView, with only a selection flag
 * and a click listener. c adds the model to a controller, and h builds the view in code. e copies
 * both values into the view, while f copies only those that changed from a previous model of the
 * same type. a reads the values back from the view and applies them to the binding root, so a
 * setter pass must run before it. t removes the listener from the view.
 */
package app.models.items;

import android.view.View;
import android.view.ViewGroup;

import databinding.ClothItemNoneViewBinding;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

/**
 * EpoxyViewModel representation of {@link NoneClothItemView}.
 *
 */
public final class NoneItemModel extends f0_2 implements GeneratedModel {
  public boolean itemSelected;
  /**
   * Only whether it is null takes part in f, equals and hashCode, so swapping one non-null
   * listener for another is not seen as a change.
   */
  public View.OnClickListener clickListener;

  public NoneItemModel() {
  }

  @Override
  public final void c(EpoxyController controller) {
    controller.addInternal(this);
    d(controller);
  }

  @Override
  public final void e(View object) {
    NoneClothItemView view = (NoneClothItemView) object;
    view.setClickListener(clickListener);
    view.setItemSelected(itemSelected);
  }

  @Override
  public final void f(View object, f0_2 previousModel) {
    NoneClothItemView view = (NoneClothItemView) object;
    // A previous model of another type gives nothing to diff against, so every value is set
    // through e.
    if (!(previousModel instanceof NoneItemModel)) {
      e(view);
      return;
    }

    NoneItemModel that = (NoneItemModel) previousModel;

    if ((clickListener == null) != (that.clickListener == null)) {
      view.setClickListener(clickListener);
    }
    if (itemSelected != that.itemSelected) {
      view.setItemSelected(itemSelected);
    }
  }

  @Override
  public final View h(ViewGroup parent) {
    NoneClothItemView v = new NoneClothItemView(parent.getContext());
    // Wrap-content in both directions, using margin-capable params so margins can be applied.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final f0_2 l(long id) {
    super.l(id);
    return this;
  }

  /**
   * Clears only the listener on the view and leaves the selection flag as it is.
   */
  @Override
  public final void t(View object) {
    ((NoneClothItemView) object).setClickListener(null);
  }

  @Override
  public final int j(int spanCount) {
    return spanCount;
  }

  @Override
  public final int i() {
    // Always throws, because the view is created in code by h, not inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Uses the view's stored flag and listener rather than this model's fields, so it shows what e
   * or f last set on the view.
   */
  @Override
  public final void a(int position, Object object) {
    NoneClothItemView view = (NoneClothItemView) object;
    u(position, "The model was changed during the bind call.");
    ClothItemNoneViewBinding binding = view.getBinding();
    binding.root.setSelected(view.getItemSelected());
    binding.root.setOnClickListener(view.getClickListener());
  }

  @Override
  public final void b(int position, Object object) {
    u(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final int k() {
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NoneItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NoneItemModel that = (NoneItemModel) o;
    if (itemSelected != that.itemSelected) {
      return false;
    }
    // Listeners match if both are null or both are non-null, whatever object each one is.
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public final String toString() {
    return "NoneItemViewModel_{"
        + "itemSelected_Boolean=" + itemSelected
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public final int hashCode() {
    // The same pattern as equals: the flag adds 1 or 0 and the listener adds 1 or 0, so two equal
    // models hash alike.
    int result = super.hashCode() * 28629151;
    result = result + (itemSelected ? 1 : 0);
    return 31 * result + (clickListener != null ? 1 : 0);
  }
}
