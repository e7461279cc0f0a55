/*
 * Epoxy model for an adjustment row that writes title, icon, selection and click listener into an
 * AdjustItemView, and always sets its value to 0. An update pass sets only the fields that
 * changed, and a later pass reads the view's values back into its binding. There it also tints the
 * icon by selection state. The title must be set through title() before the model is added, or
 * addTo throws. The other setters are optional and return the model for chaining.
 */
package ixvelio.app.remove.screen.editor.adjustment;

import bindings.AdjustItemBinding;

import android.view.View;
import android.view.ViewGroup;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import androidx.core.content.ContextCompat;

import ixvelio.app.remove.R;

public final class AdjustItemViewModel extends EpoxyModel<AdjustItemView> implements GeneratedModel<AdjustItemView> {
   /**
    * Only bit 0 is set, by title(), and read, by addTo.
    */
   public final BitSet assignedAttributes = new BitSet(5);
   public String title;
   public int icon = 0;
   public boolean itemSelected = false;
   public View.OnClickListener clickListener = null;

   /**
    * Reads the values stored on the view after binding and applies them to the icon, title and
    * container, then tints the icon.
    */
   @Override
   public final void a(int position, AdjustItemView object) {
      AdjustItemView view = (AdjustItemView) object;
      this.u(position, "The model was changed during the bind call.");
      int iconRes = view.getIcon();
      AdjustItemBinding binding = view.getBinding();
      // a non-positive icon means no icon is shown
      if (iconRes > 0) {
         binding.icon.setImageResource(iconRes);
      } else {
         // Clearing the drawable keeps a recycled view from showing a previous row's icon when
         // this row has none.
         binding.icon.setImageDrawable(null);
      }

      binding.title.setText(view.getTitle());
      View container = binding.container;
      container.setSelected(view.getItemSelected());
      container.setOnClickListener(view.getClickListener());
      // Selected rows get a blue_500 icon tint and the rest get ink_500, chosen again on every
      // pass.
      int colorRes = view.getItemSelected() ? R.color.blue_500 : R.color.ink_500;
      int color = ContextCompat.getColor(view.getContext(), colorRes);
      binding.icon.setColorFilter(color);
   }

   @Override
   public final void b(int position, AdjustItemView object) {
      this.u(position, "The model was changed between being added to the controller and being bound.");
   }

   /**
    * The title check comes after the model is added, so a missing title throws after registration.
    */
   @Override
   public final void addTo(EpoxyController epoxyController) {
      epoxyController.addInternal(this);
      this.addWithDebugValidation(epoxyController);
      if (!this.assignedAttributes.get(0)) {
         throw new IllegalStateException("A value is required for setTitle");
      }
   }

   @Override
   public final void bind(AdjustItemView object) {
      AdjustItemView view = (AdjustItemView) object;
      view.setIcon(this.icon);
      view.setClickListener(this.clickListener);
      view.setItemSelected(this.itemSelected);
      // The value is always reset to 0, whatever the view held before.
      view.setValue(0.0F);
      view.setTitle(this.title);
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof AdjustItemViewModel)) {
         return false;
      }
      if (!super.equals(o)) {
         return false;
      }
      AdjustItemViewModel that = (AdjustItemViewModel) o;
      if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
         return false;
      }
      if (this.icon != that.icon) {
         return false;
      }
      if (this.itemSelected != that.itemSelected) {
         return false;
      }
      // Float.compare(0.0F, 0.0F) is always 0, so this never returns false and the value takes no
      // part in equality.
      if (Float.compare(0.0F, 0.0F) != 0) {
         return false;
      }
      return (this.clickListener == null) == (that.clickListener == null);
   }

   /**
    * A previous model of another type gets a full bind; otherwise only differing fields are set.
    * For example, changing just the icon from one resource to another calls only setIcon.
    */
   @Override
   public final void bind(AdjustItemView object, EpoxyModel<?> previousModel) {
      AdjustItemView view = (AdjustItemView) object;
      if (!(previousModel instanceof AdjustItemViewModel)) {
         view.setIcon(this.icon);
         view.setClickListener(this.clickListener);
         view.setItemSelected(this.itemSelected);
         view.setValue(0.0F);
         view.setTitle(this.title);
      } else {
         AdjustItemViewModel that = (AdjustItemViewModel)previousModel;
         if (this.icon != that.icon) {
            view.setIcon(this.icon);
         }

         // Listeners count as changed only when one is null and the other is not, as in equals.
         if ((this.clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(this.clickListener);
         }

         if (this.itemSelected != that.itemSelected) {
            view.setItemSelected(this.itemSelected);
         }

         // The comparison is always 0, so a partial bind never calls setValue.
         if (Float.compare(0.0F, 0.0F) != 0) {
            view.setValue(0.0F);
         }

         if (this.title != null) {
            if (!this.title.equals(that.title)) {
               view.setTitle(this.title);
            }
         } else if (that.title != null) {
            view.setTitle(this.title);
         }
      }

   }

   @Override
   public final View buildView(ViewGroup parent) {
      AdjustItemView v = new AdjustItemView(parent.getContext());
      // Both -2 values are ViewGroup.LayoutParams.WRAP_CONTENT, so the row wraps its content.
      v.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
      return v;
   }

   @Override
   public final int hashCode() {
      int result = super.hashCode() * 28629151;
      // 961 is 31 × 31: the constant value's slot hashes as 0, as the bits of 0.0F are 0. So ((h ×
      // 31 + 0) × 31) becomes h × 961, and the hash stays consistent with equals.
      return (((result + (this.title != null ? this.title.hashCode() : 0)) * 31 + this.icon) * 31 + (this.itemSelected ? 1 : 0)) * 961
         + (this.clickListener != null ? 1 : 0);
   }

   @Override
   public final int getDefaultLayout() {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final int j(int spanCount) {
      return spanCount;
   }

   /**
    * Always 0, so the view type is not set apart by this method.
    */
   @Override
   public final int getViewType() {
      return 0;
   }

   @Override
   public final EpoxyModel<AdjustItemView> id(long id) {
      super.id(id);
      return this;
   }

   /**
    * Dropping the listener stops a recycled view from firing this row's action.
    */
   @Override
   public final void unbind(AdjustItemView object) {
      ((AdjustItemView) object).setClickListener(null);
   }

   @Override
   public final String toString() {
      return "AdjustItemViewModel_{title_String="
         + this.title
         + ", icon_Int="
         + this.icon
         + ", itemSelected_Boolean="
         + this.itemSelected
         + ", value_Float=0.0, clickListener_OnClickListener="
         + this.clickListener
         + "}"
         + super.toString();
   }

   /**
    * Marking bit 0 is what lets addTo accept the model.
    */
   public final AdjustItemViewModel title(String title) {
      this.assignedAttributes.set(0);
      this.title = title;
      return this;
   }

   /**
    * Unlike title, the optional setters leave the bit set untouched.
    */
   public final AdjustItemViewModel icon(int icon) {
      this.icon = icon;
      return this;
   }

   public final AdjustItemViewModel itemSelected(boolean itemSelected) {
      this.itemSelected = itemSelected;
      return this;
   }

   public final AdjustItemViewModel clickListener(View.OnClickListener clickListener) {
      this.clickListener = clickListener;
      return this;
   }
}
