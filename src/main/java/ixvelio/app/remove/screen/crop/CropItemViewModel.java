/*
 * Epoxy model that carries a crop option's title, icon resource, selection flag and click
 * listener, and writes them into a CropItemView. An update pass can set only the fields that
 * changed against the previous model. After binding, a second pass reads those values back from
 * the view and applies them to the view's binding. Equality and hashing judge the click listener
 * only by whether it is null.
 */
package ixvelio.app.remove.screen.crop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import cropbinding.CropItemBinding;

import java.util.BitSet;

/**
 * Epoxy model for one crop option row, bound to a CropItemView view. Only the title
 * is required. Icon, selection and click listener keep their defaults if never set.
 */
public final class CropItemViewModel extends EpoxyModel implements GeneratedModel {
   /**
    * Only bit 0 is read: addTo throws unless it is set, because it marks the title as assigned.
    */
   public final BitSet assignedAttributes = new BitSet(4);
   public String title;
   public int icon = 0;
   public boolean itemSelected = false;
   public View.OnClickListener clickListener = null;

   /**
    * Reads the values stored on the view, not this model's fields, and applies them to the
    * binding's icon, title and container.
    */
   @Override
   public final void a(int position, Object object) {
      CropItemView view = (CropItemView) object;
      this.u(position, "The model was changed during the bind call.");
      int iconRes = view.icon;
      CropItemBinding binding = view.binding;
      // a non-positive icon means no icon is shown
      if (iconRes > 0) {
         ((AppCompatImageView) binding.icon).setImageResource(iconRes);
      }

      ((TextView) binding.title).setText(view.getTitle());
      // Selection and the click listener are placed on the container, so the whole row reacts to
      // taps and to the selected state.
      View container = (ConstraintLayout) binding.container;
      container.setSelected(view.itemSelected);
      container.setOnClickListener(view.clickListener);
   }

   @Override
   public final void b(int position, Object object) {
      this.u(position, "The model was changed between being added to the controller and being bound.");
   }

   /**
    * The model is added to the controller before the title check, so a missing title throws only
    * after it is already registered.
    */
   @Override
   public final void addTo(EpoxyController epoxyController) {
      epoxyController.addInternal(this);
      this.d(epoxyController);
      if (!this.assignedAttributes.get(0)) {
         throw new IllegalStateException("A value is required for setTitle");
      }
   }

   /**
    * Sets all four fields with no comparison; used when there is no previous model to diff
    * against.
    */
   @Override
   public final void bind(View object) {
      CropItemView view = (CropItemView) object;
      view.setIcon(this.icon);
      view.setClickListener(this.clickListener);
      view.setItemSelected(this.itemSelected);
      view.setTitle(this.title);
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof CropItemViewModel)) {
         return false;
      }
      if (!super.equals(o)) {
         return false;
      }
      CropItemViewModel that = (CropItemViewModel) o;
      if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
         return false;
      }
      if (this.icon != that.icon) {
         return false;
      }
      if (this.itemSelected != that.itemSelected) {
         return false;
      }
      // Two different non-null listeners count as equal, so swapping one for another does not mark
      // the model as changed.
      return (this.clickListener == null) == (that.clickListener == null);
   }

   /**
    * A previous model of another type gets a full bind; a previous CropItemViewModel gets only the
    * fields that differ. For example, going from itemSelected false to true with the same title
    * and icon calls just setItemSelected(true).
    */
   @Override
   public final void bind(View object, EpoxyModel previousModel) {
      CropItemView view = (CropItemView) object;
      if (!(previousModel instanceof CropItemViewModel)) {
         view.setIcon(this.icon);
         view.setClickListener(this.clickListener);
         view.setItemSelected(this.itemSelected);
         view.setTitle(this.title);
      } else {
         CropItemViewModel that = (CropItemViewModel)previousModel;
         if (this.icon != that.icon) {
            view.setIcon(this.icon);
         }

         // The listener is reapplied only when it goes from null to non-null or back, matching how
         // equals compares it.
         if ((this.clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(this.clickListener);
         }

         if (this.itemSelected != that.itemSelected) {
            view.setItemSelected(this.itemSelected);
         }

         // A null title replacing a non-null one still calls setTitle, passing null to the view.
         if (this.title != null) {
            if (!this.title.equals(that.title)) {
               view.setTitle(this.title);
            }
         } else if (that.title != null) {
            view.setTitle(this.title);
         }
      }

   }

   /**
    * The view is built in code, and wraps its content in both width and height.
    */
   @Override
   public final View buildView(ViewGroup parent) {
      CropItemView v = new CropItemView(parent.getContext());
      v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return v;
   }

   /**
    * Mirrors equals: the listener adds only 1 or 0, so models that equals treats as equal hash
    * alike.
    */
   @Override
   public final int hashCode() {
      int result = super.hashCode() * 28629151;
      return (((result + (this.title != null ? this.title.hashCode() : 0)) * 31 + this.icon) * 31 + (this.itemSelected ? 1 : 0)) * 31
         + (this.clickListener != null ? 1 : 0);
   }

   /**
    * The view is always made in buildView, so asking for a layout resource is an error.
    */
   @Override
   public final int getDefaultLayout() {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   /**
    * Hands back the given span count unchanged.
    */
   @Override
   public final int j(int spanCount) {
      return spanCount;
   }

   @Override
   public final int k() {
      return 0;
   }

   @Override
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   /**
    * Drops the listener so a recycled view does not keep a listener from an earlier row.
    */
   @Override
   public final void unbind(View object) {
      ((CropItemView) object).setClickListener(null);
   }

   @Override
   public final String toString() {
      return "CropItemViewModel_{title_String="
         + this.title
         + ", icon_Int="
         + this.icon
         + ", itemSelected_Boolean="
         + this.itemSelected
         + ", clickListener_OnClickListener="
         + this.clickListener
         + "}"
         + super.toString();
   }
}
